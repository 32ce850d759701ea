/*
 * Registers BetSlipMultiplesDropDown items: it inflates betslip_multiples_header, builds a
 * BetSlipMultiplesHeaderViewHolder with the expandedAction callback and delegates binding to it.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown

class BetSlipMultiplesHeaderBinder(
    private val expandedAction: (Boolean) -> Unit
) : BaseItemViewBinder<BetSlipMultiplesDropDown, BetSlipMultiplesHeaderViewHolder>(
    BetSlipMultiplesDropDown::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipMultiplesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipMultiplesHeaderViewHolder(binding, expandedAction)
    }

    override fun bindViewHolder(model: BetSlipMultiplesDropDown, viewHolder: BetSlipMultiplesHeaderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BetSlipMultiplesDropDown, newItem: BetSlipMultiplesDropDown): Boolean {
        // Only one dropdown header of a given class is expected, so class equality is enough for
        // identity. The equals check below decides whether it is rebound.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: BetSlipMultiplesDropDown, newItem: BetSlipMultiplesDropDown): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id serves as the view type.
     */
    override fun getItemType(): Int  = R.layout.betslip_multiples_header
}
