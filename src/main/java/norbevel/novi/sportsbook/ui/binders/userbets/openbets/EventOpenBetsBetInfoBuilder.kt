/*
 * Turns each EventOpenBetsBetInfoModel into a RecyclerView row. createViewHolder inflates the
 * bet-info layout into an EventOpenBetsBetInfoBuilderViewHolder, bindViewHolder hands the model to
 * that holder, and both diff callbacks compare the models' ids.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsBetInfosBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsBetInfoModel

class EventOpenBetsBetInfoBuilder : BaseItemViewBinder<EventOpenBetsBetInfoModel, EventOpenBetsBetInfoBuilderViewHolder>(EventOpenBetsBetInfoModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself
        // once the holder is returned.
        return EventOpenBetsBetInfoBuilderViewHolder(HolderEventUserBetsBetInfosBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(model: EventOpenBetsBetInfoModel, viewHolder: EventOpenBetsBetInfoBuilderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: EventOpenBetsBetInfoModel, newItem: EventOpenBetsBetInfoModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EventOpenBetsBetInfoModel, newItem: EventOpenBetsBetInfoModel): Boolean =
        oldItem.id == newItem.id

    /**
     * The layout resource id doubles as this binder's item type, so it stays distinct from the
     * types of binders that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_event_user_bets_bet_infos
}
