/*
 * Builds and binds the rows for EventDropDownEmptyBinderModel items. createViewHolder inflates the
 * holder_event_drop_down_empty binding and wraps it in EventDropDownEmptyViewHolder, whose bind
 * does all the drawing.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventDropDownEmptyBinding

class EventDropDownEmptyBinder : BaseItemViewBinder<EventDropDownEmptyBinderModel, EventDropDownEmptyViewHolder>(EventDropDownEmptyBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderEventDropDownEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventDropDownEmptyViewHolder(binding)
    }

    override fun bindViewHolder(model: EventDropDownEmptyBinderModel, viewHolder: EventDropDownEmptyViewHolder) = viewHolder.bind(model)

    /**
     * Identity is plain equals, and areContentsTheSame repeats the same test, so a model that
     * compares unequal is handled as a different item and is never rebound in place.
     */
    override fun areItemsTheSame(oldItem: EventDropDownEmptyBinderModel, newItem: EventDropDownEmptyBinderModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: EventDropDownEmptyBinderModel, newItem: EventDropDownEmptyBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_event_drop_down_empty
}
