/*
 * Answers DiffUtil's item and content comparisons for the Novi adapter by asking the binder keyed
 * by the old item's exact runtime class, answering false when none is registered.
 */
package norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view

import androidx.recyclerview.widget.DiffUtil
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder

class GeneralDiffCallback(
    viewBinders: Map<Class<out Any>, BaseItemViewBinder<Any, in BaseItemViewHolder<Any>>>
) : DiffUtil.ItemCallback<Any>() {

    @Suppress("UNCHECKED_CAST")
    private val viewBinders =
        viewBinders as Map<Class<out Any>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else {
            val viewDelegate = viewBinders[oldItem::class.java]
            viewDelegate?.areItemsTheSame(oldItem, newItem) ?: false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // No class check is made here, because DiffUtil only compares contents after
        // areItemsTheSame returned true, which already requires both items to share a class.
        val viewDelegate = viewBinders[oldItem::class.java]
        return viewDelegate?.areContentsTheSame(oldItem, newItem) ?: false
    }
}
