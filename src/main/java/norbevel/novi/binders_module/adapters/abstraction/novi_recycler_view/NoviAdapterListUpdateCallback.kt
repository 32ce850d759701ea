/*
 * Forwards each ListUpdateCallback event one to one to the matching RecyclerView.Adapter notify
 * call, with the same positions and counts.
 */
package norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the differ's list changes on to the adapter.
 */
class NoviAdapterListUpdateCallback(private val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

    /**
     * The payload goes through unchanged, so a non-null one can reach onBindViewHolder with
     * payloads for a partial rebind.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(position, count, payload)
}
