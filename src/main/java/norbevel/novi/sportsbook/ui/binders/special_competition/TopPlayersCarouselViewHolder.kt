/*
 * Hosts a horizontal RecyclerView of top players inside one row of the outer list. The inner
 * adapter is built on the first bind and kept for the holder's lifetime. Later binds only submit
 * the new player list to that same adapter.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionTopPlayersCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TopPlayersCarouselBinderModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class TopPlayersCarouselViewHolder(
    private val binding: SpecialCompetitionTopPlayersCarouselHolderBinding,
    private val onPlayerClickAction: (Pair<Int, Int>) -> Unit
) : BaseItemViewHolder<TopPlayersCarouselBinderModel>(binding.root) {

    private var topPlayersAdapter: AdapterBinder? = null

    override fun bind(data: TopPlayersCarouselBinderModel) = bindRecyclerView(data)

    private fun bindRecyclerView(data: TopPlayersCarouselBinderModel) {
        // The adapter is created once per holder. A recycled holder reuses it, along with the
        // click callback it was built with.
        if (topPlayersAdapter == null)
            topPlayersAdapter = getAdapterBinder(TopPlayerItemBinder(onPlayerClickAction))

        binding.horizontalRecyclerView.apply {
            // The adapter is attached, and change animation turned off, only when no adapter is
            // set yet. Later binds therefore skip both steps and just resubmit the list.
            if (adapter == null) {
                adapter = topPlayersAdapter
                disableChangeAnimation()
            }
        }
        topPlayersAdapter?.submitList(data.topPlayersList)
    }
}
