/*
 * Shows the strings of a PickerDataHelper as clickable rows. A click goes from
 * PickerItemViewHolder to onPickerItemClick, which stores the position as the helper's selection
 * and then tells the listener. The listener also receives the RecyclerView this adapter is
 * attached to. Rows are reset to default styling each time they come on screen.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.PickerDataHelper

class PickerAdapter(val dataHelper: PickerDataHelper, val listener: PickerItemClickNotifier) : RecyclerView.Adapter<PickerItemViewHolder>(),
    PickerItemViewHolder.PickerItemClickListener {

    /**
     * Set in onAttachedToRecyclerView and handed to the listener, so the listener can tell which
     * picker's row was clicked.
     */
    private lateinit var recycler: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_picker_item, parent, false)
        return PickerItemViewHolder(view, this)
    }

    override fun getItemCount() = dataHelper.getCount()

    override fun onBindViewHolder(holder: PickerItemViewHolder, position: Int) {
        holder.bind(position, dataHelper.getItem(position))
    }

    override fun onViewAttachedToWindow(holder: PickerItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.reset()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
    }

    interface PickerItemClickNotifier {
        fun onPickerItemNotify(callerRecycler: RecyclerView, position: Int)
    }

    override fun onPickerItemClick(position: Int) {
        dataHelper.selectedPosition = position
        listener.onPickerItemNotify(recycler, position)
    }

}
