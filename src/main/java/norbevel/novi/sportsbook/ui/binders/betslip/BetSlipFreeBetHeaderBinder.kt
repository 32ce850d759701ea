/*
 * Adapter binder for the free-bet header row. It inflates the header layout and passes the
 * selection callback to each new holder. It tells the diff logic how to match and compare header
 * items.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipFreeBetHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader

class BetSlipFreeBetHeaderBinder(private val freeBetSelection: (id: String) -> Unit) : BaseItemViewBinder<BetSlipFreeBetHeader, BetSlipFreeBetHeaderViewHolder>(
        BetSlipFreeBetHeader::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
                BetslipFreeBetHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipFreeBetHeaderViewHolder(binding, freeBetSelection)
    }

    override fun bindViewHolder(model: BetSlipFreeBetHeader, viewHolder: BetSlipFreeBetHeaderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BetSlipFreeBetHeader, newItem: BetSlipFreeBetHeader): Boolean {
        // Two headers count as the same item whenever their classes match, so a list update treats
        // the header as one row that changes in place.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: BetSlipFreeBetHeader, newItem: BetSlipFreeBetHeader): Boolean {
        // Contents match only when the models are equal; otherwise the row is rebound.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as this row's view type.
        return R.layout.betslip_free_bet_header
    }
}
