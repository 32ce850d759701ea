/*
 * Hosts a horizontal list of top matches. At construction, an adapter built from
 * TopMatchItemBinder with the click callback is attached to the inner RecyclerView. Each bind then
 * submits the model's specialMatches to that adapter.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionTopMatchesCarouselHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.TopMatchesCarouselBinderModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class TopMatchesCarouselViewHolder(
    private val binding: SpecialCompetitionTopMatchesCarouselHolderBinding,
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewHolder<TopMatchesCarouselBinderModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    init {
        adapterBinder = adapterBinder ?: getAdapterBinder(TopMatchItemBinder(onItemViewClick))
        // The adapter is attached and the change animation disabled only once per holder; later
        // binds only submit new lists.
        binding.horizontalRecyclerView.apply {
            if (adapter == null) {
                adapter = adapterBinder
                disableChangeAnimation()
            }
        }
    }

    override fun bind(data: TopMatchesCarouselBinderModel) {
        bindRecyclerView(data)
    }

    private fun bindRecyclerView(data: TopMatchesCarouselBinderModel) {
        adapterBinder?.submitList(data.specialMatches)
    }
}
