/*
 * Keeps the view binding whose root is the item view; subclasses draw one item into it in bind.
 */
package app.ui.base2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(vb: ViewBinding) : RecyclerView.ViewHolder(vb.root) {
    val binding: ViewBinding = vb
    var clickListener: Function2<Any?, Any?, Any?>? = null

    abstract fun bind(binding: ViewBinding, data: Any?, position: Int)
}
