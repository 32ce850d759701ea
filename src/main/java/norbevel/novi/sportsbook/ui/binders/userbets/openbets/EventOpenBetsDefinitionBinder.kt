/*
 * Turns EventOpenBetsDefinitionBinderModel items into bet definition rows. The eventClick callback
 * given to the constructor is passed on to every view holder it creates, and each bind hands the
 * model to that holder. Rows count as the same item when their betContextId matches and are
 * rebound when the models are not equal.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel

/**
 * eventClick is held by the binder and shared by all of its holders, so every row reports clicks
 * through the same function.
 */
class EventOpenBetsDefinitionBinder(private val eventClick: (Triple<Boolean, Boolean, Int>) -> Unit) :
        BaseItemViewBinder<EventOpenBetsDefinitionBinderModel, EventOpenBetsDefinitionViewHolder>(EventOpenBetsDefinitionBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventOpenBetsDefinitionViewHolder(HolderEventUserBetsOpenBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false), eventClick)
    }

    override fun bindViewHolder(model: EventOpenBetsDefinitionBinderModel, viewHolder: EventOpenBetsDefinitionViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * betContextId is the row's identity, so a definition whose other fields change under the same
     * context id is updated in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: EventOpenBetsDefinitionBinderModel, newItem: EventOpenBetsDefinitionBinderModel): Boolean =
            oldItem.betContextId == newItem.betContextId

    override fun areContentsTheSame(oldItem: EventOpenBetsDefinitionBinderModel, newItem: EventOpenBetsDefinitionBinderModel): Boolean =
            oldItem == newItem

    /**
     * The definition layout's resource id doubles as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_event_user_bets_open_bet_definition
}
