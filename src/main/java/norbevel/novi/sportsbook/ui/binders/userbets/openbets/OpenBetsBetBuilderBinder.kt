/*
 * Lets a RecyclerView adapter show bet-builder open bets. createViewHolder inflates the row and
 * hands both click callbacks to the view holder, and bindViewHolder passes each model to that
 * holder's bind. List diffing treats models with the same betContextId as one item and rebinds it
 * only when equals reports a change.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

class OpenBetsBetBuilderBinder(
    private val eventClick: (OpenBetClickableData) -> (Unit),
    private val fieldClick: (String?) -> (Unit)
) : BaseItemViewBinder<OpenBetsBetBuilderBinderModel, OpenBetsBetBuilderBinderViewHolder>(
    OpenBetsBetBuilderBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenBetBuilderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpenBetsBetBuilderBinderViewHolder(binding, eventClick, fieldClick)
    }

    override fun bindViewHolder(
        model: OpenBetsBetBuilderBinderModel,
        viewHolder: OpenBetsBetBuilderBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean =
        oldItem.betContextId == newItem.betContextId

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean =
        oldItem == newItem

    /**
     * The layout resource id serves as the view type, which keeps it distinct from other binders
     * that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_open_bet_builder
}
