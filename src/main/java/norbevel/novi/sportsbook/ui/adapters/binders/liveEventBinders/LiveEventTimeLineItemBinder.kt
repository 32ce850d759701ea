/*
 * Binds TimeLineEvent items to holder_time_line_item rows through LiveEventTimeLineItemViewHolder,
 * using whole-object equality both to match rows and to compare their contents.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTimeLineItemBinding
import norbevel.novi.sportsbook.models.TimeLineEvent

class LiveEventTimeLineItemBinder : BaseItemViewBinder<TimeLineEvent, LiveEventTimeLineItemViewHolder>(TimeLineEvent::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTimeLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveEventTimeLineItemViewHolder(binding)
    }

    override fun bindViewHolder(model: TimeLineEvent, viewHolder: LiveEventTimeLineItemViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality, so any changed field makes the event a different row: the old row
     * is removed and a new one inserted rather than rebound.
     */
    override fun areItemsTheSame(oldItem: TimeLineEvent, newItem: TimeLineEvent) = oldItem == newItem

    /**
     * Whenever areItemsTheSame has returned true for a pair, this check cannot fail for it.
     */
    override fun areContentsTheSame(oldItem: TimeLineEvent, newItem: TimeLineEvent) = oldItem == newItem

    override fun getItemType() = R.layout.holder_time_line_item
}
