/*
 * Renders the header row of the closed-bets list from a ClosedBetsTitleBinderModel. The row holds
 * a bet count, an expand/collapse icon, bet-status filter chips, a time-range spinner and manual
 * date controls. Each bind reapplies the whole model and registers fresh listeners, so every
 * handler captures the model from the latest bind. Apart from the date button labels, user actions
 * do not change the view here. They are passed out through the three constructor callbacks,
 * leaving the caller to produce a new model and bind again.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.BetCategory
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.BetsFilter
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.FilterClickListener
import norbevel.novi.sportsbook.ui.views.openBet.limitRange
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate
import norbevel.novi.sportsbook.utils.extensions.millisToDateFormatString
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import com.google.android.material.datepicker.MaterialDatePicker
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.Pair
import novi.norbevel.library.account.NoviAccountStorage

class ClosedBetsTitleHolder(
    val binding: HolderUserBetsClosedTitleBinding,
    private val arrowActionCallback: (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit,
    private val onDateSelected: (Pair<Pair<Date, Date>, Int>) -> Unit,
    private val filterActionCallBack: (Pair<BetsFilter, Boolean>) -> Unit
) : BaseItemViewHolder<ClosedBetsTitleBinderModel>(binding.root), FilterClickListener {

    /**
     * Filter setup runs once per holder, while bind only changes which chip is active. The
     * listener is held through a WeakReference, so the filter view does not keep the holder
     * reachable.
     */
    init {
        binding.openBetsFilters.bind(
            BetsFilter.CASHED_OUT,
            BetsFilter.WON_BETS,
            BetsFilter.LOST_BETS,
            BetCategory.CLOSED_BETS
        )
        binding.openBetsFilters.confirmationListener = WeakReference(this)
        binding.userBetsBetsCountTitle.userBetsBetsCount.setBackgroundResource(R.drawable.ic_circled_background_selector)
    }

    /**
     * Passes the filter view's (filter, flag) pair to the owner unchanged.
     */
    override fun onFilterActionClick(pair: Pair<BetsFilter, Boolean>) {
        filterActionCallBack.invoke(pair)
    }

    override fun bind(data: ClosedBetsTitleBinderModel) {
        with(binding) {
            root.setBackgroundColor(ContextCompat.getColor(context, data.userBetsTitleUiConformer.rootBackgroundColor))
            openBetsFilters.toggleView(
                data.userBetsTitleUiConformer.showBetStatusFiltersTop
            )
            // The count badge and the expand/collapse icon share one visibility value, so they
            // always appear or hide together.
            val betsCountVisibility = data.betsCountVisibility
            userBetsBetsCountTitle.userBetsBetsCount.visibility = betsCountVisibility
            expandCollapseIcon.visibility = betsCountVisibility
            userBetsBetsCountTitle.userBetsBetsCount.text = data.betsCount.toString()
            bindDatesView(data)
            bindSpinner(data)
            setExpandCollapseIcon(data)
            actionExpandCollapse(data)
            // Filter slots map in order to: default, CASHED_OUT, WON_BETS, LOST_BETS. Exactly one
            // slot is made active and the other three are reset. Any value not listed here falls
            // back to the first slot.
            when (data.filterSelected) {
                BetsFilter.CASHED_OUT -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveSecondFilter()
                }

                BetsFilter.WON_BETS -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveThirdFilter()
                }

                BetsFilter.LOST_BETS -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.setActiveFourthFilter()
                }

                else -> {
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveFirstFilter()
                }
            }
        }
    }

    /**
     * The model's opacity pair is read by position: first is used for the collapsed icon and
     * second for the expanded one.
     */
    private fun HolderUserBetsClosedTitleBinding.setExpandCollapseIcon(data: ClosedBetsTitleBinderModel) {
        if (data.areAllExpanded) {
            expandCollapseIcon.setImageResource(R.drawable.ic_collapse_dark_icon_solid)
            expandCollapseIcon.alpha =
                data.userBetsTitleUiConformer.expandCollapseIconOpacity.second
        } else {
            expandCollapseIcon.setImageResource(R.drawable.ic_expand_dark_icon_solid)
            expandCollapseIcon.alpha =
                data.userBetsTitleUiConformer.expandCollapseIconOpacity.first
        }
    }

    private fun HolderUserBetsClosedTitleBinding.actionExpandCollapse(data: ClosedBetsTitleBinderModel) {
        expandCollapseIcon.setOnClickListener {
            // The requested state is the opposite of the current one; for example, areAllExpanded
            // = true sends COLLAPSED. The listener captures this bind's data, so the icon only
            // flips after the owner binds a new model.
            val toggleState = if (data.areAllExpanded) {
                LeagueToggleState.COLLAPSED
            } else {
                LeagueToggleState.EXPANDED
            }

            arrowActionCallback.invoke(Pair(data, toggleState))
        }
    }

    private fun bindSpinner(data: ClosedBetsTitleBinderModel) = with(binding.spinner) {

        // When the options are hidden, the spinner keeps whatever adapter, listener and visibility
        // an earlier bind gave it.
        if (data.showTimePickerOptions.not()) return@with

        background = ContextCompat.getDrawable(
            context,
            data.userBetsTitleUiConformer.spinnerBackground
        )
        visibility = data.timePickerOptionsVisibility
        isEnabled = data.enabled
        // The listener is removed before the adapter and selection are replaced, so the old
        // listener, which holds an older model, is not reached while the spinner is rebuilt.
        setOnItemSelectedListener(null)
        // The dropdown opens 37dp below the spinner's top edge; the value is converted to pixels
        // for the current density.
        val topMarginPx = dpToPx(37f)
        dropDownVerticalOffset = topMarginPx
        val spinnerStrings = resources.getStringArray(
            data.userBetsTitleUiConformer.spinnerOptions
        )

        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            spinnerStrings
        )

        adapter.setDropDownViewResource(R.layout.view_closed_bets_spinner_drop_down_item)
        setAdapter(adapter)
        // Restores the model's position without animation, after the adapter exists and before the
        // new listener is attached.
        setSelection(data.selectedSpinnerPosition, false)

        setSafeOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A non-null range means the option is a preset: it is reported with its
                    // position and the manual dates view is hidden. Null switches to manual entry.
                    val date = data.userBetsTitleUiConformer.getSelectedDateRange(position)

                    if (date != null) {
                        onDateSelected.invoke(Pair(date, position))
                        data.userBetsTitleUiConformer.showDatesView(
                            binding = binding, show = false
                        )
                    } else {
                        // No preset range for this option: the user picks the dates manually
                        data.userBetsTitleUiConformer.showDatesView(
                            binding = binding, show = true
                        )
                        showDatePicker(data)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        )
    }

    /**
     * All four date controls open the same range picker. The conformer then fills the dates view
     * and receives the context through weakSelf.
     */
    private fun bindDatesView(data: ClosedBetsTitleBinderModel) {

        binding.btnFrom.setOnClickListener {
            showDatePicker(data)
        }

        binding.btnTo.setOnClickListener {
            showDatePicker(data)
        }

        binding.betHistoryCalendarView.dateFromContainer.setOnClickListener {
            showDatePicker(data)
        }

        binding.betHistoryCalendarView.dateToContainer.setOnClickListener {
            showDatePicker(data)
        }

        data.userBetsTitleUiConformer.bindDatesView(
            binding, data, context.weakSelf()
        )
    }

    private fun showDatePicker(data: ClosedBetsTitleBinderModel) {
        // The picker opens with the start and end taken from data.dates already selected, and only
        // dates allowed by limitRange can be chosen.
        val picker =
            MaterialDatePicker.Builder
                .dateRangePicker()
                .setTitleText(context.getString(R.string.user_bets_filter_dates))
                .setTheme(R.style.CalendarThemeOverlay)
                .setCalendarConstraints(limitRange().build())
                .setSelection(
                    androidx.core.util.Pair(
                        getStartDate(data.dates).time,
                        getEndDate(data.dates).time
                    )
                )
                .build()

        // The confirmed selection is a pair of millisecond values, and either bound may be null.
        picker.addOnPositiveButtonClickListener { pair ->

            if (pair == null) return@addOnPositiveButtonClickListener

            // The date format and locale are read from shared account storage when the picker is
            // confirmed, not when the row is bound.
            val meta = Pair(
                NoviAccountStorage.shared.DateFormat,
                NoviAccountStorage.shared.currentLocale
            )

            // A button label is updated only for a bound that is present, so a null bound leaves
            // the previous text in place.
            pair.first?.let {
                binding.btnFrom.text = it.millisToDateFormatString().invoke(meta)
            }

            pair.second?.let {
                binding.btnTo.text = it.millisToDateFormatString().invoke(meta)
            }

            // A missing bound is sent as Date(0), the epoch. The position reported is
            // manualDateRangePosition, which marks this range as manual rather than a spinner
            // preset.
            onDateSelected.invoke(
                Pair(
                    Pair(
                        Date(pair.first ?: 0L),
                        Date(pair.second ?: 0L)
                    ),
                    data.userBetsTitleUiConformer.manualDateRangePosition
                )
            )
        }

        // The holder's context must be a FragmentActivity; otherwise this cast throws
        // ClassCastException.
        picker.show((context as FragmentActivity).supportFragmentManager, "datePicker")
    }
}
