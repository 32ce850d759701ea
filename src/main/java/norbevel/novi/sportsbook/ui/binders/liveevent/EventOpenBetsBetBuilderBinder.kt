/*
 * Adapts open bet builder models to list rows. createViewHolder inflates the row binding and hands
 * it, with the two constructor callbacks, to EventOpenBetsBetBuilderViewHolder, and bindViewHolder
 * passes each model on to that holder's bind. The diff checks count rows with equal betContextId
 * as the same item and compare whole-model equality for content.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

class EventOpenBetsBetBuilderBinder(
    private val itemPress: (Pair<Boolean, Int>) -> Unit,
    private val fieldClick: (String) -> Unit
) : BaseItemViewBinder<OpenBetsBetBuilderBinderModel, EventOpenBetsBetBuilderViewHolder>(
    OpenBetsBetBuilderBinderModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holderInfoConformerBinding = HolderEventUserBetsOpenBetBuilderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder this binder creates shares the same itemPress and fieldClick lambdas.
        return EventOpenBetsBetBuilderViewHolder(holderInfoConformerBinding, itemPress, fieldClick)
    }

    override fun bindViewHolder(
        model: OpenBetsBetBuilderBinderModel,
        viewHolder: EventOpenBetsBetBuilderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The row layout resource id serves as the item type value.
     */
    override fun getItemType(): Int = R.layout.holder_event_user_bets_open_bet_builder
}
