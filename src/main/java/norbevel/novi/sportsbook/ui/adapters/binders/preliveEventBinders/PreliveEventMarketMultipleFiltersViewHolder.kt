/*
 * Renders one filter row: a nested horizontal list of market filters, an optional bet builder
 * switch, and an arrow that toggles the row between expanded and collapsed. bind sets the row up
 * in a fixed order: it creates or reuses the nested adapter, submits the filters, scrolls to the
 * selected one, and then sets up the switch, the colours and the arrow. The expanded or collapsed
 * state lives in the holder, not in the model. The model's values only choose the images and
 * colours, and every user action is passed back through the constructor callbacks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreliveEventFiltersBinding
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventMarketFilterBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreliveEventMarketMultipleFiltersViewHolder(
    private val binding: HolderPreliveEventFiltersBinding,
    private val expandCollapseCallback: (LeagueToggleState) -> Unit,
    private val onMarketFilterClick: (MarketFilterViewModel) -> Unit,
    private val onToggle: (Boolean) -> Unit
) : BaseItemViewHolder<EventFiltersTabViewModel>(binding.root) {

    /**
     * Created on the first bind and reused on later ones, so a recycled holder keeps one nested
     * adapter.
     */
    private var filterAdapter : AdapterBinder? = null
    private var expandCollapseImg: ImageView = binding.expandCollapseMarkets
    /**
     * Starts as EXPANDED and is never reset from the model, so a rebound holder shows whatever
     * state it last toggled to.
     */
    private var state: LeagueToggleState = LeagueToggleState.EXPANDED
    /**
     * Takes the adapter position to jump to; bind passes it the index of the selected filter.
     */
    private val scrollToSelectedItem: (Int) -> Unit = { binding.filterRecyclerView.scrollToPosition(it) }

    override fun bind(data: EventFiltersTabViewModel) {
        if(filterAdapter == null) {
            filterAdapter = getAdapterBinder(
                PreliveEventMarketFilterBinder(onMarketFilterClick)
            )
        }
        binding.filterRecyclerView.apply {
            // Sets the adapter only once, so later binds feed new lists into the same adapter
            // instead of swapping it.
            if (adapter == null) {
                adapter = filterAdapter
                disableChangeAnimation()
            }
        }
        // When scrollToStart is set, a null list is submitted before the real one.
        if (data.scrollToStart)
            filterAdapter?.submitList(null)
        filterAdapter?.submitList(data.filters?.toList())
        // indexOfFirst gives -1 when no filter is selected, and that value is passed on to the
        // scroll unchanged.
        val selectedItemPosition = data.filters.indexOfFirst { it.selected }
        scrollToSelectedItem(selectedItemPosition)

        setupToggle(data)
        setupColors(data)
        // Uses the holder's own state, so the arrow matches the last toggle rather than anything
        // in the model.
        expandCollapse(expandCollapseImg, state, data)

        // Each bind replaces the listener, so a click uses the images from the most recently bound
        // model.
        expandCollapseImg.setSafeOnClickListener(1000) {
            // The new state is stored before the redraw and the callback, so both see the toggled
            // value.
            state = state.not()
            expandCollapse(expandCollapseImg, state, data)
            expandCollapseCallback(state)
        }
    }

    private fun expandCollapse(view: ImageView, state: LeagueToggleState, data: EventFiltersTabViewModel) {
        when(state) {
            LeagueToggleState.EXPANDED -> view.setImageResource(data.expandedArrowImage)
            LeagueToggleState.COLLAPSED -> view.setImageResource(data.collapsedArrowImage)
            else -> {}
        }
    }

    private fun setupToggle(data: EventFiltersTabViewModel?) {
        val betBuilderMode = data?.betBuilderModel?.mode
        binding.betBuilderSwitch.visibility = data?.betBuilderVisibility ?: View.GONE
        binding.titleHistory.visibility = data?.betBuilderVisibility ?: View.GONE
        // The listener is removed first, so setting isChecked from the model does not call
        // onToggle.
        binding.betBuilderSwitch.setOnCheckedChangeListener(null)
        binding.betBuilderSwitch.isChecked = betBuilderMode == BetBuilderModeState.BET_BUILDER_ON
        val trackDrawable = binding.betBuilderSwitch.trackDrawable
        // A ColorStateList uses the first state set that matches, so the empty set, which matches
        // everything, must come after the checked state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        // With a null model the track is not tinted and no listener is reattached, so the switch
        // stays silent.
        if (data != null) {
            val colors = intArrayOf(
                ContextCompat.getColor(context, data.switchThumbSelectedColor),
                ContextCompat.getColor(context, data.switchThumbUnselectedColor)  // Color for unchecked state
            )

            DrawableCompat.setTintList(trackDrawable, ColorStateList(states, colors))
            binding.betBuilderSwitch.setOnCheckedChangeListener {  compoundButton, isChecked ->
                handleActions(compoundButton, isChecked)
            }
        }
    }

    private fun handleActions(compoundButton: CompoundButton, isChecked: Boolean) {
        onToggle(isChecked)
    }

    /**
     * The colour fields are resource ids resolved through the context; the root and the bet
     * builder card share one background colour.
     */
    private fun setupColors(data: EventFiltersTabViewModel) {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
        binding.betBuilderContainer.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
        binding.titleHistory.setTextColor(ContextCompat.getColor(context, data.betBuilderText))
    }

}
