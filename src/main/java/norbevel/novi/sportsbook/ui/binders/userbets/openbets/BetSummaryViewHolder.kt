/*
 * Renders a bet summary card holding a horizontal list of summary items. On each bind it sets up
 * the nested adapter and layout manager once, then applies margin, background colour and the item
 * list.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetSummaryBinding
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins

class BetSummaryViewHolder(private val binding: HolderBetSummaryBinding) : BaseItemViewHolder<BetSummaryModel>(binding.root) {

    /**
     * Kept per holder and created on first bind so recycled holders reuse one adapter.
     */
    private var adapterBinder : AdapterBinder? = null
    override fun bind(data: BetSummaryModel) {
        if (adapterBinder == null)
            adapterBinder = getAdapterBinder(BetSummaryItemBinder())

        // These null checks stop a rebind from replacing the adapter or layout manager each time.
        if (binding.recyclerView.adapter == null)
            binding.recyclerView.adapter = adapterBinder

        if (binding.recyclerView.layoutManager == null)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)


        binding.cardViewParent.setMargins(top = data.marginTop)
        // viewColor is a colour resource id, resolved through ContextCompat for the holder's
        // context.
        binding.cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, data.viewColor))
        // Submitting a new list lets the nested adapter update only the items that changed.
        adapterBinder?.submitList(data.betSummaryItems)
    }

}
