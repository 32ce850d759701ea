/*
 * Supplies the bet-history version of the closed-bets title header. It fixes the resource choices,
 * maps a spinner index to a date range, and binds the calendar dates and the cost and return
 * totals into the title view. Spinner indexes 0 to 3 give a predefined range. Any other index,
 * including manualDateRangePosition 4, gives null.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate
import norbevel.novi.sportsbook.utils.extensions.millisToDateFormatString
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setTintColor
import norbevel.novi.sportsbook.utils.extensions.toggleView
import java.lang.ref.WeakReference
import java.util.Date
import novi.norbevel.library.account.NoviAccountStorage

internal class BetHistoryBetsTitleUiConformer : UserBetsTitleUiConformer {

    override val showBetStatusFiltersTop: Boolean = false

    @ColorRes
    override val rootBackgroundColor: Int = R.color.grey_light_slight_trans

    @DrawableRes
    override val spinnerBackground: Int = R.drawable.spinner_white_background

    @ArrayRes
    override val spinnerOptions: Int = R.array.bet_history_bets_cashout_time_options

    //spinner position that follows the predefined date ranges
    override val manualDateRangePosition: Int = 4

    /**
     * Indexes 0 to 3 each take the entry at the same position in
     * predefinedBetHistoryBetsDateRanges and convert it to start and end Dates; for example, index
     * 2 uses the third range. Every other index returns null, so no predefined range applies.
     */
    override fun getSelectedDateRange(spinnerIndex: Int): Pair<Date, Date>? {
        return when(spinnerIndex) {
            0,1,2,3 -> {
                val startDate = getStartDate(ClosedBetsTitleBinderModel.predefinedBetHistoryBetsDateRanges[spinnerIndex])
                val endDate = getEndDate(ClosedBetsTitleBinderModel.predefinedBetHistoryBetsDateRanges[spinnerIndex])
                Pair(startDate, endDate)
            }
            else -> null
        }
    }

    override val expandCollapseIconOpacity: Pair<Float, Float> = Pair(0.6f, 1f)

    override fun bindDatesView(
        binding: HolderUserBetsClosedTitleBinding,
        data: ClosedBetsTitleBinderModel,
        context: WeakReference<Context>
    ) {
        //root layout additional margins & padding
        binding.root.setMargins(bottom = 8f)
        // setPadding works in pixels, so the 8dp bottom padding is converted with dpToPx first.
        binding.root.setPadding(0,0,0, 8f.dpToPx())
        //calendar view
        binding.betHistoryCalendarView.root.toggleView(show = true)
        // The calendar root is always shown, while the date row follows the model's View
        // visibility value.
        binding.betHistoryCalendarView.datesContainer.visibility = data.datesVisibility

        val formatPair = Pair(
            NoviAccountStorage.shared.DateFormat,
            NoviAccountStorage.shared.currentLocale
        )
        binding.betHistoryCalendarView.apply {

            // millisToDateFormatString returns a function that takes the account's date format and
            // locale pair. Both dates come from the model's range through the same start and end
            // helpers the spinner uses.
            dateFromValue.text = getStartDate(data.dates).time.millisToDateFormatString()(formatPair)
            dateToValue.text = getEndDate(data.dates).time.millisToDateFormatString()(formatPair)

            calendarIconTo.setTintColor(R.color.colorPrimaryGreyDark)

            calendarIconFrom.setTintColor(R.color.colorPrimaryGreyDark)

            dateFromValue.isEnabled = data.enabled
            dateToValue.isEnabled = data.enabled

            // If there is no totals model, the text is set to null. If the context has been
            // released, return@apply leaves the whole apply block, so totalCost keeps its old text
            // and totalReturns is not updated.
            totalCost.text = data.betHistoryBetsTotalsModel?.let { bets ->
                val totalText = context.get()?.getString(R.string.bet_history_total_cost, bets.costTotal) ?: return@apply
                bets.setSpannable(totalText, bets.costTotal)
            }

            totalReturns.text = data.betHistoryBetsTotalsModel?.let { bets ->
                val totalText = context.get()?.getString(R.string.bet_history_total_returns, bets.returnsTotal) ?: return@apply
                bets.setSpannable(totalText, bets.returnsTotal)
            }

        }
    }

    override fun showDatesView(binding: HolderUserBetsClosedTitleBinding, show: Boolean) {
        binding.betHistoryCalendarView.datesContainer.toggleView(show)
    }

}
