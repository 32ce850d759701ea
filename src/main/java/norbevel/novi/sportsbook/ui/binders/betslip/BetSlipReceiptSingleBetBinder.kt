/*
 * Supplies the list adapter with single-bet receipt rows: it inflates the row layout, passes the
 * share callback into each new holder and forwards models to bind. Rows are matched by runtime
 * class and treated as changed only when models differ by equals.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptSingleBetBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipReceiptBetModel

/**
 * shareBet receives the bet combination id, which may be null, when a row's share area is tapped.
 */
class BetSlipReceiptSingleBetBinder(
    private val shareBet : (String?) -> Unit
) :
    BaseItemViewBinder<BetSlipReceiptBetModel, BetSlipReceiptSingleBetViewHolder>(
        BetSlipReceiptBetModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BetSlipReceiptSingleBetViewHolder(
            BetslipReceiptSingleBetBinding.inflate(
                inflater,
                parent,
                false
            ),
            shareBet
        )
    }

    override fun bindViewHolder(
        model: BetSlipReceiptBetModel,
        viewHolder: BetSlipReceiptSingleBetViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipReceiptBetModel,
        newItem: BetSlipReceiptBetModel
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }



    override fun areContentsTheSame(
        oldItem: BetSlipReceiptBetModel,
        newItem: BetSlipReceiptBetModel
    ): Boolean {
        // Relies on the model's equals, so a model equal to the old one is reported unchanged.
        return  (oldItem == newItem)
    }

    override fun getItemType(): Int {
        // The layout id also serves as this binder's item type.
        return R.layout.betslip_receipt_single_bet
    }
}
