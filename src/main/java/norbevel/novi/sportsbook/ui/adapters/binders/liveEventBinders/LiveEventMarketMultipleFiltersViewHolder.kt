/*
 * Binds one filters row, which holds a nested list of market filters, an expand/collapse icon, and
 * a bet builder switch with its title. bind runs four steps in order, each reading the same
 * EventFiltersTabViewModel. Every user action leaves through the constructor callbacks and is not
 * handled here. The nested adapter is kept in a field so it survives rebinding of the recycled
 * holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.widget.CompoundButton

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveEventFiltersBinding
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.EventMarketFilterBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.toggleView

class LiveEventMarketMultipleFiltersViewHolder(
    private val binding: HolderLiveEventFiltersBinding,
    private val onMarketFilterClick: (marketFilterViewModel: MarketFilterViewModel) -> Unit,
    private val toggleMarketState: () -> Unit,
    private val onToggle: (isChecked: Boolean) -> Unit
) :
    BaseItemViewHolder<EventFiltersTabViewModel>(binding.root) {

    /**
     * Created on the first bind and then reused for the holder's lifetime; it is null until then.
     */
    private var filterAdapter: AdapterBinder? = null

    override fun bind(data: EventFiltersTabViewModel) {

        bindRecyclerView(data)
        initExpandCollapseIcon(data.filters)
        bindExpandCollapseMarkets(data)
        setupToggle(data)
    }

    private fun setupToggle(data: EventFiltersTabViewModel) {
        val mode = data.betBuilderModel?.mode
        // One visibility value drives both the switch and its title, so they always show or hide
        // together.
        binding.betBuilderSwitch.visibility = data.betBuilderVisibility
        binding.titleHistory.visibility = data.betBuilderVisibility
        // Detach the listener so restoring the checked state doesn't trigger onToggle
        binding.betBuilderSwitch.setOnCheckedChangeListener(null)
        // Checked only for BET_BUILDER_ON; a null betBuilderModel or any other mode leaves the
        // switch off.
        binding.betBuilderSwitch.isChecked = mode == BetBuilderModeState.BET_BUILDER_ON
        binding.betBuilderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            handleActions(buttonView,isChecked)
        }
    }

    private fun handleActions(buttonView: CompoundButton, isChecked: Boolean){
        onToggle(isChecked)
    }

    private fun bindRecyclerView(data: EventFiltersTabViewModel) {
        if (filterAdapter == null) {
            filterAdapter = getAdapterBinder(EventMarketFilterBinder(onMarketFilterClick))
        }
        itemView.run {
            // The adapter is attached once, so later binds of a recycled holder only push the new
            // filter list.
            if (binding.filterRecyclerView.adapter == null) {
                binding.filterRecyclerView.adapter = filterAdapter
                binding.filterRecyclerView.disableChangeAnimation()
            }
            // toList() passes a new list rather than the model's own instance; a null filters list
            // submits null.
            filterAdapter?.submitList(data.filters?.toList())
        }
    }

    private fun initExpandCollapseIcon(filters: List<MarketFilterViewModel>) {
        binding.expandCollapseMarkets.toggleView(filters.isNotEmpty())
    }

    private fun bindExpandCollapseMarkets(data: EventFiltersTabViewModel) {
        binding.run {
            expandCollapseMarkets.setImageResource(data.expandCollapseIcon)
            // The click only reports the request; the icon changes only when a model with a
            // different expandCollapseIcon is bound.
            expandCollapseMarkets.setOnClickListener {
                toggleMarketState.invoke()
            }
        }
    }


}
