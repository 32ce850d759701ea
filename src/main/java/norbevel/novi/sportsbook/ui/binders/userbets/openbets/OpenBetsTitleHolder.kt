/*
 * Drives the open-bets title row: a filter strip, a bet count with an expand/collapse icon, a
 * sorting spinner and a compare switch. init runs once per holder: it registers the holder as the
 * filter view's listener, sets up the filter chips and attaches the compare tooltip. bind copies
 * the model's state into these views and installs click handlers that capture that model. As a
 * result, each user action goes out through a constructor callback, based on the state from the
 * last bind, and the holder never changes the model itself.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.CustomSpinnerAdapter
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.BetsFilter
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener

import java.lang.ref.WeakReference

class OpenBetsTitleHolder(
    private val binding: HolderUserBetsOpenTitleBinding,
    private val filterActionCallBack: (Pair<BetsFilter, Boolean>) -> Unit,
    private val arrowActionCallback: (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit,
    private var spinnerSectionPosition: (position: Int) -> Unit,
    private val toggleCompareSwitch: (isOn: Boolean) -> Unit,
    private val hintConformer: HintConformer
) : BaseItemViewHolder<OpenBetsTitleBinderModel>(binding.root),
    OpenBetsFilterView.FilterClickListener {
    init {
        // Held through a WeakReference so the filter view does not keep the holder strongly
        // reachable.
        binding.openBetsFilters.confirmationListener = WeakReference(this)

        // Done in init rather than bind, so the filter set stays fixed for the holder's lifetime
        // and only the active states change per bind.
        binding.openBetsFilters.bind(
            BetsFilter.LIVE_NOW,
            BetsFilter.CASH_OUT,
            null,
            OpenBetsFilterView.BetCategory.OPEN_BETS
        )

        // createTooltip returns a function, which is invoked at once with the Compare sysname to
        // register the tooltip for the compare switch.
        with(context) {
            hintConformer.createTooltip(
                context,
                binding.compareSwitch,
                listOf(HintToolTipData(getString(R.string.compare_tool_title), getString(R.string.compare_tool_desk), null, null))
            )(ToolTipsSysname.Compare)
        }
    }

    /**
     * Filter chip clicks are passed through unchanged; the model is only updated by the owner and
     * reapplied on the next bind.
     */
    override fun onFilterActionClick(pair: Pair<BetsFilter, Boolean>) = filterActionCallBack(pair)

    override fun bind(data: OpenBetsTitleBinderModel) {
        with(binding) {
            openBetsFilters.visibility = View.VISIBLE

            // The count and the expand icon share one visibility value, so the icon is hidden
            // whenever the count is.
            userBetsBetsCountTitle.userBetsBetsCount.visibility = data.betsCountVisibility
            expandCollapseIcon.visibility = data.betsCountVisibility
            userBetsBetsCountTitle.userBetsBetsCount.text = data.betsCount.toString()

            // The two flags are applied independently. With both on, the first filter is reset
            // twice and the second and third are both active. With both off, the second and third
            // are reset and the block below activates the first.
            if(data.isLiveFilterOn) {
                openBetsFilters.resetFirstFilter()
                openBetsFilters.setActiveSecondFilter()
            } else {
                openBetsFilters.resetSecondFilter()
            }

            if(data.isCashOutFilterOn) {
                openBetsFilters.resetFirstFilter()
                openBetsFilters.setActiveThirdFilter()
            } else {
                openBetsFilters.resetThirdFilter()
            }

            // The first filter acts as the default and is active only when neither live nor
            // cash-out is on.
            if(!data.isCashOutFilterOn && !data.isLiveFilterOn) {
                openBetsFilters.setActiveFirstFilter()
            }

            bindSpinnerData(data)

            actionExpandCollapse(data)

            with(compareSwitch) {
                isChecked = data.isCompareToggleOn
                // Reports the negation of the bound model value, not of the switch's current
                // isChecked, so the state shown only settles after the owner rebinds with an
                // updated model.
                setOnClickListener { toggleCompareSwitch(!data.isCompareToggleOn) }
            }
        }
    }

    private fun bindSpinnerData(data: OpenBetsTitleBinderModel) {
        val selectedSpinnerPosition = data.selectedSpinnerPosition

        binding.spinner.apply {
            visibility = View.VISIBLE
            isEnabled = data.enabled
            // The old listener is cleared before the adapter and selection are replaced below, so
            // those changes are not reported through it.
            setOnItemSelectedListener(null)

            // Offsets are given in dp and converted to pixels; the negative horizontal value moves
            // the dropdown 114dp to the left.
            dropDownHorizontalOffset = -dpToPx(114F)
            dropDownVerticalOffset = dpToPx(28F)

            background = ContextCompat.getDrawable(
                context, when (selectedSpinnerPosition.position) {
                    0 -> R.drawable.ic_filter_open_bets_light
                    else -> R.drawable.ic_filter_open_bets_dark

                }
            )

            // A fresh adapter is created on every bind and receives the selected position along
            // with the sorting option strings.
            adapter = CustomSpinnerAdapter(
                context,
                selectedSpinnerPosition.position,
                R.id.spinner_drop_down_item_txt,
                R.layout.view_open_bets_spinner_drop_down_item,
                context.resources.getStringArray(R.array.open_bets_sorting_options),
            )
            // The selection is set without animation and before the new listener is attached
            // below.
            setSelection(selectedSpinnerPosition.position, false)

            setSafeOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only the selected index is reported; the owner must store it in the model so
                    // the next bind restores the same selection and icon.
                    spinnerSectionPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            // Consume all touches and only forward a release as a click
            setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                // Returning true stops the spinner's own touch handling, so it only responds
                // through the performClick above.
                true
            }
        }
    }

    /**
     * The icon image is swapped at once and the opposite state is reported. For example, if
     * areAllExpanded is true, the icon shows the expand drawable and COLLAPSED is sent. Because
     * data is captured at bind time, repeated taps before a rebind send the same state.
     */
    private fun actionExpandCollapse(data: OpenBetsTitleBinderModel) = with(binding) {
        expandCollapseIcon.setOnClickListener {
            val toggleState =
                if (data.areAllExpanded) {
                    expandCollapseIcon.setImageResource(R.drawable.ic_expand_dark_icon)

                    LeagueToggleState.COLLAPSED
                } else {
                    expandCollapseIcon.setImageResource(R.drawable.ic_collapse_dark_icon)

                    LeagueToggleState.EXPANDED
                }

            arrowActionCallback(Pair(data, toggleState))
        }
    }
}
