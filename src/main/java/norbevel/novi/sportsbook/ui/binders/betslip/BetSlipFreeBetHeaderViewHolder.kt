/*
 * Holds the free-bet header, a horizontal carousel of free-bet options. init sets up the option
 * adapter and layout manager once. bind just submits the header's options list to that adapter.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipFreeBetHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.layoutmanagers.CarouselLayoutManager

class BetSlipFreeBetHeaderViewHolder(
        val binding: BetslipFreeBetHeaderBinding,
        freeBetSelection: (String) -> Unit
) : BaseItemViewHolder<BetSlipFreeBetHeader>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    init {
        binding.apply {
            // The selection callback goes to the options binder, so each option card reports its
            // own id.
            adapterBinder = adapterBinder ?: getAdapterBinder(FreeBetOptionsBinder(freeBetSelection))
            // A layout manager is set only if none is present, which keeps one already attached.
            if (binding.recyclerFreeBets.layoutManager == null) {
                binding.recyclerFreeBets.layoutManager =
                        CarouselLayoutManager(binding.recyclerFreeBets.context,
                                RecyclerView.HORIZONTAL, true)
            }
            recyclerFreeBets.adapter = recyclerFreeBets.adapter ?: adapterBinder
        }
    }

    override fun bind(data: BetSlipFreeBetHeader) {
        // toList submits a copy, and null options submit null to the adapter.
        adapterBinder?.submitList(data.freeBetOptions?.toList())
    }
}
