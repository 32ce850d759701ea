/*
 * Supplies the list adapter with BetSlipHandlingOptions rows: it inflates the row layout, hands
 * the selection callback to each new holder and forwards each option model to bind. Rows are
 * matched by runtime class and treated as changed only when models differ by equals.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipRejectionItemReferalBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipHandlingOptions

/**
 * selectedOption receives the whole option model of the row whose button was tapped.
 */
class BetSlipRejectionReferralBinder(
    private val selectedOption: (BetSlipHandlingOptions) -> Unit
) :
    BaseItemViewBinder<BetSlipHandlingOptions, BetSlipRejectionReferralViewHolder>(
        BetSlipHandlingOptions::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipRejectionReferralViewHolder(
            BetslipRejectionItemReferalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), selectedOption
        )
    }

    override fun bindViewHolder(
        model: BetSlipHandlingOptions,
        viewHolder: BetSlipRejectionReferralViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipHandlingOptions,
        newItem: BetSlipHandlingOptions
    ): Boolean {
        // Any two models of this exact class count as the same item, whatever their fields.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipHandlingOptions,
        newItem: BetSlipHandlingOptions
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.betslip_rejection_item_referal
    }
}
