/*
 * Shows a nested list of market filters inside one row and keeps the selected filter in view. bind
 * sets the margin and the expand/collapse state, attaches a nested adapter that is built once per
 * holder, passes it the model's filters, and then scrolls to the first selected filter. Clicks on
 * the filters reach the callback given to the constructor.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.TeamStatisticsFilterMarketsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter
import norbevel.novi.sportsbook.ui.adapters.binders.TeamStatisticsFilterItemBinder
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.toggleView

internal class TeamStatisticsFilterMarketsViewHolder(
    private val binding: TeamStatisticsFilterMarketsHolderBinding,
    private var onMarketFilterClicked: (TeamStatisticsMarketFilter) -> Unit,
) : BaseItemViewHolder<TeamStatisticsFilterMarketsModel>(
    binding.root
) {

    private var filterAdapter: AdapterBinder? = null

    override fun bind(data: TeamStatisticsFilterMarketsModel) {
        with(binding) {
            root.setMargins(bottom = 4f)
            expandCollapseContainer.toggleView(data.expandCollapseVisibility)


            // The nested adapter is created on the first bind and kept afterwards, so later binds
            // of this recycled holder reuse it.
            if (filterAdapter == null) filterAdapter =
                getAdapterBinder(TeamStatisticsFilterItemBinder(onMarketFilterClicked))

            with(filterRecyclerView) {
                // Attaching the adapter only when the list has none avoids replacing it on every
                // bind, and change animations are turned off once at that point.
                if (adapter == null) {
                    adapter = filterAdapter
                    disableChangeAnimation()
                }
                filterAdapter?.submitList(data.filters)
                filterAdapter?.submitList(data.filters)
            }

            // If no filter is selected, indexOfFirst yields -1, and that value is passed on
            // unchanged.
            scrollToSelectedItem(data.filters.indexOfFirst { it.isSelected })
        }
    }

    /**
     * This property is initialised when the holder is constructed, so it is ready before any bind
     * calls it.
     */
    private val scrollToSelectedItem: (Int) -> Unit = {
        binding.filterRecyclerView.scrollToPosition(it)
    }
}
