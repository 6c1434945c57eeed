/*
 * Holds any ViewBinding, so one holder type serves every item layout.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root)
