/*
 * Shows the sponsorship footer: a coloured title, a top gap that depends on live mode, and a
 * nested list of sponsor icons. The init block builds one adapter per holder, and bind attaches it
 * to the inner RecyclerView once and then submits the ordered sponsors.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSponsorsFooterBinding
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource
import norbevel.novi.sportsbook.utils.extensions.toggleView

class SponsorshipFooterViewHolder(private val binding: HolderSponsorsFooterBinding) :
    BaseItemViewHolder<SponsorshipsFooterViewModel>(binding.root) {

    private var adapter: AdapterBinder? = null

    init {
        if (adapter == null) {
            adapter = getAdapterBinder(
                SponsorshipIconBinder()
            )
        }
    }

    override fun bind(data: SponsorshipsFooterViewModel) {
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        with(binding) {
            // toggleView receives the inverse of isLive, so live and non-live footers get opposite
            // states for the top gap.
            topGapView.toggleView(!data.isLive)
            titleView.setTextColorResource(data.backgroundColorOfText)
        }
        // The list is submitted as given, so the order of orderedSponsors is the order shown.
        adapter?.submitList(data.orderedSponsors)
    }
}
