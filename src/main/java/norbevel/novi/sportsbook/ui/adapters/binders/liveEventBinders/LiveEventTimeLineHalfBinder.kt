/*
 * Binds TimeLineHalf items to holder_time_line_half rows through LiveEventTimeLineHalfViewHolder,
 * keyed by title.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTimeLineHalfBinding
import norbevel.novi.sportsbook.models.TimeLineHalf

class LiveEventTimeLineHalfBinder : BaseItemViewBinder<TimeLineHalf, LiveEventTimeLineHalfViewHolder>(TimeLineHalf::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTimeLineHalfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveEventTimeLineHalfViewHolder(binding)
    }

    override fun bindViewHolder(model: TimeLineHalf, viewHolder: LiveEventTimeLineHalfViewHolder) = viewHolder.bind(model)

    /**
     * Halves with equal titles are one row; if anything else in the half changes, the contents
     * check fails and the row is rebound. Two halves sharing a title in one list would both match
     * the same old row.
     */
    override fun areItemsTheSame(oldItem: TimeLineHalf, newItem: TimeLineHalf) = oldItem.title == newItem.title

    /**
     * Equality here is the model's equals.
     */
    override fun areContentsTheSame(oldItem: TimeLineHalf, newItem: TimeLineHalf) = oldItem == newItem

    override fun getItemType() = R.layout.holder_time_line_half
}
