/*
 * Connects BetSlipAccumulatorCombination items to a binder-driven RecyclerView adapter. It
 * inflates the accumulator row and builds a BetSlipAccumulatorViewHolder that holds the save,
 * keyboard and max-amount callbacks. It passes each model to that holder's bind. Diffing treats
 * items of the same class as one item and uses equals to spot changed contents.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination

class BetSlipAccumulatorBinder(
    private
    val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit, private val maxAmount: (String?) -> Unit
) :
    BaseItemViewBinder<BetSlipAccumulatorCombination, BetSlipAccumulatorViewHolder>(
        BetSlipAccumulatorCombination::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            BetslipAccumulatorHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        // Each holder keeps these callbacks for its whole life, so they must stay valid for as
        // long as the list shows rows.
        return BetSlipAccumulatorViewHolder(itemView, saveAmountAction, keyBoardAction,maxAmount)
    }

    override fun bindViewHolder(
        model: BetSlipAccumulatorCombination,
        viewHolder: BetSlipAccumulatorViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipAccumulatorCombination,
        newItem: BetSlipAccumulatorCombination
    ): Boolean {
        // Class-only identity means every accumulator item matches any other, so a replaced
        // combination is treated as a content change of the same row.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipAccumulatorCombination,
        newItem: BetSlipAccumulatorCombination
    ): Boolean {
        // Without an equals override this is reference equality, and every new instance rebinds.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id serves as the view type for this row.
        return R.layout.betslip_accumulator_holder
    }
}
