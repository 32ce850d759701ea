/*
 * Binds BetSlipTotalsModelReceipt to the betslip_receipt_totals_holder layout through
 * BetSlipReceiptTotalsViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptTotalsHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt

/**
 * A receipt has one totals row.
 */
class BetSlipTotalsModelReceiptBinder : BaseItemViewBinder<BetSlipTotalsModelReceipt, BetSlipReceiptTotalsViewHolder>(BetSlipTotalsModelReceipt::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipReceiptTotalsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the generated BetslipReceiptTotalsHolderBinding, inflated with parent
        // for layout params and attachToRoot false.
        return BetSlipReceiptTotalsViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipTotalsModelReceipt, viewHolder: BetSlipReceiptTotalsViewHolder) = viewHolder.bind(model)

    /**
     * Always true: any old totals model matches any new one, so the row stays in place and a
     * change in totals only rebinds it.
     */
    override fun areItemsTheSame(oldItem: BetSlipTotalsModelReceipt, newItem: BetSlipTotalsModelReceipt) = true

    /**
     * The model's equals decides whether that rebind happens.
     */
    override fun areContentsTheSame(oldItem: BetSlipTotalsModelReceipt, newItem: BetSlipTotalsModelReceipt) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_receipt_totals_holder
}
