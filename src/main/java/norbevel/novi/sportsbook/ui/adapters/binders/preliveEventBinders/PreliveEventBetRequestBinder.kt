/*
 * Supplies the bet-request row to a binder-based list: createViewHolder inflates the filter layout
 * and passes the no-argument click callback to the holder. bindViewHolder delegates to the holder,
 * and getItemType returns that same layout id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetRequestEventFilterBinding
import norbevel.novi.sportsbook.models.EventBetRequestViewModel

class PreliveEventBetRequestBinder(private val buttonClick: () -> Unit) :
    BaseItemViewBinder<EventBetRequestViewModel, PreliveEventBetRequestViewHolder>(
        EventBetRequestViewModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBetRequestEventFilterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return PreliveEventBetRequestViewHolder(binding, buttonClick)
    }

    override fun bindViewHolder(model: EventBetRequestViewModel, viewHolder: PreliveEventBetRequestViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity depends only on the runtime class, and areContentsTheSame below answers true, so a
     * new model of the same class is reported as the same unchanged row.
     */
    override fun areItemsTheSame(oldItem: EventBetRequestViewModel, newItem: EventBetRequestViewModel): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: EventBetRequestViewModel, newItem: EventBetRequestViewModel): Boolean = true

    override fun getItemType(): Int = R.layout.holder_bet_request_event_filter
}
