/*
 * Two lookups make it work: the item's exact class to its binder when RecyclerView asks for a view
 * type, and that view type back to the binder for every later call. Each binder's itemType must be
 * unique, or associateBy keeps only the last binder with that type. An item whose class has no
 * binder makes getValue throw.
 */
package norbevel.novi.binders_module.adapters.abstraction

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter that hands every item to the binder registered for the item's class.
 */
class AdapterBinder(
    private val viewBinders: Map<Class<out Any>, ItemBinder>
) : ListAdapter<Any, RecyclerView.ViewHolder>(GeneralDiffCallback(viewBinders)) {

    private val viewTypeToBinders = viewBinders.values.associateBy { it.itemType }

    private fun getViewBinder(viewType: Int): ItemBinder = viewTypeToBinders.getValue(viewType)

    override fun getItemViewType(position: Int): Int =
        viewBinders.getValue(getItem(position).javaClass).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binder creates the holder, then postCreateViewHolder may attach it to a lifecycle
        // before it is returned.
        val holder = getViewBinder(viewType).createViewHolder(parent)
        getViewBinder(viewType).postCreateViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getViewBinder(getItemViewType(position)).bindViewHolder(getItem(position), holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Binder hooks run before the base class on recycle and detach, but after it on attach.
        getViewBinder(holder.itemViewType).onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        getViewBinder(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        getViewBinder(holder.itemViewType).onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }
}
