/*
 * Connects BetSlipSingleModel items to BetSlipBetViewHolder rows in a RecyclerView adapter built
 * on BaseItemViewBinder. createViewHolder inflates the row layout and hands the holder the
 * constructor callbacks, wrapping those that take an id so that a null id never reaches the
 * caller. bindViewHolder passes the model straight to the holder. For diffing, any two models of
 * the same class count as the same item, and only a change in equals() makes the row rebind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.utils.SwipeState

class BetSlipBetBinder(
        private val saveAmountAction: ((Pair<String, Double>) -> Unit),
        private val deleteAction: ((BetSlipRemoveItemModel) -> Unit),
        private val bankerAction: ((String) -> Unit),
        private val selectionAction: ((String) -> Unit),
        private val keyBoardAction: ((Pair<String, Int>) -> Unit),
        private val swipedState : ((Pair<String, SwipeState>) -> Unit),
        private val maxAmount: ((String) -> Unit)

) : BaseItemViewBinder<BetSlipSingleModel, BetSlipBetViewHolder>(BetSlipSingleModel::class.java) {

    /**
     * Only ever written: each createViewHolder call replaces it with the newest holder.
     */
    private var viewHolder : BetSlipBetViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipBetViewHolder(BetslipBetHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                // A selection without an id can't be updated, so its actions are not passed on.
                { (id, amount) -> id?.let { saveAmountAction(it to amount) } }, deleteAction, bankerAction, selectionAction,
                { (id, position) -> if (id != null && position != null) keyBoardAction(id to position) },
                { (id, state) -> id?.let { swipedState(it to state) } }, { id -> id?.let(maxAmount) }).also {
            viewHolder = it
        }
    }

    override fun bindViewHolder(model: BetSlipSingleModel, viewHolder: BetSlipBetViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Compares only runtime classes, so every pair of BetSlipSingleModel items matches and row
     * identity never depends on ids.
     */
    override fun areItemsTheSame(oldItem: BetSlipSingleModel, newItem: BetSlipSingleModel): Boolean = oldItem.javaClass == newItem.javaClass

    /**
     * The row layout resource id also serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.betslip_bet_holder

    override fun areContentsTheSame(oldItem: BetSlipSingleModel, newItem: BetSlipSingleModel): Boolean = oldItem == newItem
}
