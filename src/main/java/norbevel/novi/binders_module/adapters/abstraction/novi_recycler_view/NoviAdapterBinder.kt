/*
 * Provides a RecyclerView adapter that keeps its items in a NoviAsyncListDiffer and routes each
 * view-holder callback to the binder for the item's class. An item maps to a view type through its
 * binder's itemType, and view types map back to binders, so each binder needs a distinct itemType.
 * Lists are submitted through the differ, which compares items with GeneralDiffCallback and
 * reports changes to this adapter.
 */
package norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder

class NoviAdapterBinder(
    viewBinders: Map<Class<out Any>, BaseItemViewBinder<Any, in BaseItemViewHolder<Any>>>
) : RecyclerView.Adapter<BaseItemViewHolder<Any>>() {

    @Suppress("UNCHECKED_CAST")
    private val viewBinders =
        viewBinders as Map<Class<out Any>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>

    /**
     * Reverse lookup from view type to binder; if two binders share an itemType, toMap keeps the
     * last one.
     */
    private val viewTypeToBinders =
        this.viewBinders.map { it.value.itemType to it.value }.toMap()

    private var mDiffer: NoviAsyncListDiffer<Any> =
        NoviAsyncListDiffer(
            NoviAdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(GeneralDiffCallback(viewBinders)).build()
        )

    /**
     * getValue throws NoSuchElementException for a view type that has no binder.
     */
    private fun getViewBinder(viewType: Int) = viewTypeToBinders.getValue(viewType)

    override fun getItemViewType(position: Int): Int {
        // Lookup is by exact runtime class, so a subclass of a registered class has no entry and
        // getValue throws.
        return viewBinders.getValue(getItem(position)::class.java).itemType
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    fun addListListener(listener: AsyncListDiffer.ListListener<Any>) {
        mDiffer.addListListener(listener)
    }

    fun instantSubmitList(list: List<Any>?, doAfterDataSent: Runnable?) {
        mDiffer.instantSubmitList(list, doAfterDataSent)
    }

    fun submitList(list: List<Any>?) {
        mDiffer.submitList(list)
    }

    fun submitList(list: List<Any>?, doAfterDataSent: Runnable?) {
        mDiffer.submitList(list, doAfterDataSent)
    }

    fun getCurrentList(): List<Any> {
        return mDiffer.currentList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Any> {
        @Suppress("UNCHECKED_CAST")
        val holder = getViewBinder(viewType).createViewHolder(parent) as BaseItemViewHolder<Any>
        // The binder that created the holder gets a second call to set it up before the holder is
        // returned.
        getViewBinder(viewType).postCreateViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<Any>, position: Int) {
        getViewBinder(getItemViewType(position)).bindViewHolder(getItem(position), holder)
    }

    override fun onViewRecycled(holder: BaseItemViewHolder<Any>) {
        // holder.itemViewType selects the binder that created this holder, not one looked up from
        // a current item.
        getViewBinder(holder.itemViewType).onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseItemViewHolder<Any>) {
        // The binder hook runs after super on attach, but before super on detach and recycle.
        super.onViewAttachedToWindow(holder)
        getViewBinder(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseItemViewHolder<Any>) {
        getViewBinder(holder.itemViewType).onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    fun getItem(position: Int): Any {
        return mDiffer.currentList[position]
    }
}
