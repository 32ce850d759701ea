/*
 * Shows a set of filter chips inside a single row. bind hands the model's filtersList to a nested
 * RecyclerView whose adapter is built from BetHistorySingleFilterBinder, and the click callback
 * passes through to every chip. The adapter is created once per holder, and the RecyclerView is
 * set up only on the first bind, so later binds just submit the new list.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetHistoryFiltersBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryFiltersBinderModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class BetHistoryFiltersTitleBinderViewHolder(
    val binding: HolderBetHistoryFiltersBinding,
    private val onFilterClickAction: (Any) -> Unit
) : BaseItemViewHolder<BetHistoryFiltersBinderModel>(binding.root) {

    /**
     * Kept for the life of the holder, so rebinding reuses one adapter instead of building a new
     * one each time.
     */
    private var filtersAdapter: AdapterBinder? = null

    override fun bind(data: BetHistoryFiltersBinderModel) {
        bindRecyclerView(data)
    }

    private fun bindRecyclerView(data: BetHistoryFiltersBinderModel) {
        if (filtersAdapter == null) filtersAdapter = getAdapterBinder(
            BetHistorySingleFilterBinder(onFilterClickAction)
        )
        binding.betHistoryTopFiltersRecyclerView.apply {
            // An attached adapter means setup already ran; this check keeps a rebind from
            // replacing the layout manager and adapter.
            if (adapter == null) {
                // ROW with WRAP lays chips left to right and starts a new line when a line is
                // full, so the list grows in height instead of scrolling sideways.
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                adapter = filtersAdapter
                disableChangeAnimation()
                isNestedScrollingEnabled = false
            }
        }
        // Every bind pushes the current list, including on a reused holder.
        filtersAdapter?.submitList(data.filtersList)
    }
}
