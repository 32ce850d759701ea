/*
 * Creates and refreshes the cashout button row for OpenBetsCashoutButtonBinderModel items. It
 * inflates the cashout layout into an EventOpenBetsCashoutViewHolder and forwards each model to
 * that holder's bind. The diff callbacks treat rows with the same conformer id as the same item
 * and decide whether to rebind by comparing whole models.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

/***
 * Item binder that is used for the cashout button used in the open bets screen.
 */
class EventOpenBetsCashoutBinder :
    BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, EventOpenBetsCashoutViewHolder>(
        OpenBetsCashoutButtonBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = HolderEventUserBetsOpenCashoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return EventOpenBetsCashoutViewHolder(viewBinding)
    }

    override fun bindViewHolder(
        model: OpenBetsCashoutButtonBinderModel,
        viewHolder: EventOpenBetsCashoutViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Identity comes from the nested cashoutButtonConformer's id, not from the wrapper model, so a
     * new wrapper around the same conformer id is matched to the old row.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean =
        oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id

    /**
     * Whole-model == equality means any change to the model under the same id, such as a new
     * cashout state, makes the adapter rebind the row.
     */
    override fun areContentsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean =
        oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_event_user_bets_open_cashout
}
