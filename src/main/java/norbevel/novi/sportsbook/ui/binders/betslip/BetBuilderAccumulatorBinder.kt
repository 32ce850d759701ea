/*
 * Supplies the row for a bet builder accumulator in the bet slip. It takes seven callbacks and
 * passes them positionally to BetSlipBetBuilderAccumulatorViewHolder, wrapping two of them so that
 * the holder's nullable ids and positions are checked before they reach the outer handlers.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel

class BetBuilderAccumulatorBinder(
    private val saveAmountAction: (Pair<String,Double>) -> Unit,
    private val keyBoardAction: (Pair<String,Int>) -> Unit,
    private val deleteAction: (BetSlipRemoveItemModel) -> Unit,
    private val selectionAction: (String) -> Unit,
    private val bankerAction: (String) -> Unit,
    private val expandOptions: (String) -> Unit,
    private val maxAmount: (String) -> Unit) : BaseItemViewBinder<BetBuilderMultipleModel, BetSlipBetBuilderAccumulatorViewHolder>(
    BetBuilderMultipleModel::class.java) {

    /**
     * The argument order must match the holder's constructor; the wrapped keyboard lambda
     * destructures a pair, so ("a", 3) becomes keyBoardAction("a" to 3), while (null, 3) is
     * dropped.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipBetBuilderAccumulatorViewHolder(
            BetslipBetBuilderAccumulatorHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false),
            saveAmountAction,
            // A selection without an id can't be updated, so its keyboard and max-amount taps are not passed on.
            { (id, position) -> if (id != null && position != null) keyBoardAction(id to position) },
            deleteAction, selectionAction, bankerAction, expandOptions, { id -> id?.let(maxAmount) })
    }

    override fun bindViewHolder(model: BetBuilderMultipleModel, viewHolder: BetSlipBetBuilderAccumulatorViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Items match when their runtime classes match, so a subclass instance and a base instance
     * count as different items, while any two of the same class count as one.
     */
    override fun areItemsTheSame(oldItem: BetBuilderMultipleModel, newItem: BetBuilderMultipleModel): Boolean {
        return oldItem::class.java ==  newItem::class.java
    }

    override fun areContentsTheSame(oldItem: BetBuilderMultipleModel, newItem: BetBuilderMultipleModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id doubles as the view type.
     */
    override fun getItemType(): Int {
        return R.layout.betslip_bet_builder_accumulator_holder
    }
}
