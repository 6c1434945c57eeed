/*
 * Keeps a spinner row's binding so the adapter can fill its text and root.
 */
package app.spinner

import androidx.recyclerview.widget.RecyclerView
import app.ui.spinner.ItemSpinnerBinding

internal class ItemViewHolder(val binding: ItemSpinnerBinding) : RecyclerView.ViewHolder(binding.root)
