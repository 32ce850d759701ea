/*
 * Compares list items for DiffUtil by delegating to the binder registered for the item's exact
 * runtime class. Items whose class has no registered binder are never reported as the same item or
 * the same content.
 */
package norbevel.novi.binders_module.adapters.abstraction

import androidx.recyclerview.widget.DiffUtil

class GeneralDiffCallback(
    viewBinders: Map<Class<out Any>, BaseItemViewBinder<Any, in BaseItemViewHolder<Any>>>
) : DiffUtil.ItemCallback<Any>() {

    @Suppress("UNCHECKED_CAST")
    private val viewBinders =
        viewBinders as Map<Class<out Any>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items of different classes always count as different items, so no binder is asked.
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else {
            val viewDelegate = viewBinders[oldItem::class.java]
            viewDelegate?.areItemsTheSame(oldItem, newItem) ?: false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val viewDelegate = viewBinders[oldItem::class.java]
        return viewDelegate?.areContentsTheSame(oldItem, newItem) ?: false
    }
}
