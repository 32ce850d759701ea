/*
 * Binds BetSlipReceiptBetBuilderItem to betslip_receipt_bet_builder_item_holder rows through
 * BetSlipReceiptBetBuilderItemViewHolder, keyed on a pair of fields.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem

class BetSlipReceiptBetBuilderItemBinder : BaseItemViewBinder<BetSlipReceiptBetBuilderItem, BetSlipReceiptBetBuilderItemViewHolder>(BetSlipReceiptBetBuilderItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipReceiptBetBuilderItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipReceiptBetBuilderItemViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipReceiptBetBuilderItem, viewHolder: BetSlipReceiptBetBuilderItemViewHolder) = viewHolder.bind(model)

    /**
     * Both currentItemIndex and betTitle must match. For example an item at index 2 with an
     * unchanged betTitle keeps its row and is rebound if anything else changed, while the same
     * title at index 3 counts as a different row, as does a new title at index 2.
     */
    override fun areItemsTheSame(oldItem: BetSlipReceiptBetBuilderItem, newItem: BetSlipReceiptBetBuilderItem) = oldItem.currentItemIndex == newItem.currentItemIndex && oldItem.betTitle == newItem.betTitle

    /**
     * Content comparison uses the model's equals.
     */
    override fun areContentsTheSame(oldItem: BetSlipReceiptBetBuilderItem, newItem: BetSlipReceiptBetBuilderItem) = oldItem == newItem

    /**
     * Same layout as inflated above; the id serves as the item type.
     */
    override fun getItemType() = R.layout.betslip_receipt_bet_builder_item_holder
}
