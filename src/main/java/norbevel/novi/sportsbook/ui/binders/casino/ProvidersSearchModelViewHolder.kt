/*
 * Turns taps on the three cards of the providers-search row into SearchActionBarType values for
 * the actionButton callback that ProvidersSearchBinder supplies.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoProvidersSearchHolderBinding
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProvidersSearchModelViewHolder(
    val binding: CasinoProvidersSearchHolderBinding,
    private val actionButton: (SearchActionBarType) -> Unit
) : BaseItemViewHolder<ProvidersSearchModel>(binding.root) {
    /**
     * The model's contents are never read. Each bind only reattaches the listeners, mapping the
     * search card to Search, the providers card to Providers and the offers card to Offers.
     */
    override fun bind(data: ProvidersSearchModel) {
        binding.searchCardView.setSafeOnClickListener { actionButton(SearchActionBarType.Search) }
        binding.providersButtonCardView.setSafeOnClickListener { actionButton(SearchActionBarType.Providers) }
        binding.offersCardView.setSafeOnClickListener { actionButton(SearchActionBarType.Offers) }
    }
}
