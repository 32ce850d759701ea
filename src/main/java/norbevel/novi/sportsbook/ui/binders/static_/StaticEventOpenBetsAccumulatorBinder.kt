/*
 * Plugs EventAccumulatorBinderModel items into the binders-module adapter. createViewHolder
 * inflates the accumulator layout and hands the EventAccumulatorViewModel given to this binder to
 * every holder it creates. bindViewHolder forwards to the holder's bind. The two diff callbacks
 * judge identity by id and content by equality.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel

class StaticEventOpenBetsAccumulatorBinder(private val eventAccumulatorViewModel: EventAccumulatorViewModel) :
    BaseItemViewBinder<EventAccumulatorBinderModel, EventOpenBetsAccumulatorViewHolder>(EventAccumulatorBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        return EventOpenBetsAccumulatorViewHolder(HolderEventAcumulatorUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false), eventAccumulatorViewModel)
    }

    override fun bindViewHolder(
        model: EventAccumulatorBinderModel,
        viewHolder: EventOpenBetsAccumulatorViewHolder
    ) = viewHolder.bind(model)

    /**
     * Rows with equal ids count as the same item, so a changed model rebinds the existing row.
     */
    override fun areItemsTheSame(
        oldItem: EventAccumulatorBinderModel,
        newItem: EventAccumulatorBinderModel
    ) = oldItem.id == newItem.id

    /**
     * Content equality uses the model's equals; a false result triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: EventAccumulatorBinderModel,
        newItem: EventAccumulatorBinderModel
    ) = oldItem == newItem

    /**
     * The layout resource id doubles as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_event_acumulator_user_bets
}
