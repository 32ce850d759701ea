/*
 * Holds the state of the closed-bets title area and derives view visibilities from it, while the
 * companion builds fresh date ranges on each read. datesVisibility checks the spinner position
 * against the conformer's manual-range position, and spinnerData pairs the dates with that
 * position.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBetsTotalsModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.userbets.UserBetsTitleUiConformer
import norbevel.novi.sportsbook.utils.extensions.getDaysBefore
import java.util.Calendar
import java.util.Date

data class ClosedBetsTitleBinderModel(
    val showTimePickerOptions: Boolean,
    val betsCount: Int = 0,
    val dates: Pair<Date, Date>,
    val selectedSpinnerPosition: Int = 0,
    val enabled: Boolean = true,
    val areAllExpanded: Boolean = false,
    val filterSelected: OpenBetsFilterView.BetsFilter? = null,
    val betHistoryBetsTotalsModel: BetHistoryBetsTotalsModel? = null,
    val userBetsTitleUiConformer: UserBetsTitleUiConformer
) {
    /**
     * INVISIBLE hides the picker options but keeps their layout space, unlike the GONE used by the
     * other two visibilities.
     */
    val timePickerOptionsVisibility by lazy { if (showTimePickerOptions) View.VISIBLE else View.INVISIBLE }
    val betsCountVisibility by lazy { if (betsCount == 0) View.GONE else View.VISIBLE }
    val datesVisibility by lazy {
        // The dates show only when the spinner is on the conformer's manual-range position; any
        // other position hides them.
        if (selectedSpinnerPosition == userBetsTitleUiConformer.manualDateRangePosition)
            View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * These ranges are computed on each access, so they always end at the current time.
         */
        val predefinedClosedBetsDateRanges: List<Pair<Date, Date>>
            get() = listOf(
            Pair(Calendar.getInstance().getDaysBefore(1), Calendar.getInstance().time),
            Pair(Calendar.getInstance().getDaysBefore(2), Calendar.getInstance().time)
        )
        /**
         * Passes 1, 2, 7 and 30 to getDaysBefore, so this list has two more ranges than
         * predefinedClosedBetsDateRanges, and each read likewise builds a new list.
         */
        val predefinedBetHistoryBetsDateRanges: List<Pair<Date, Date>>
            get() = listOf(
            Pair(Calendar.getInstance().getDaysBefore(1), Calendar.getInstance().time),
            Pair(Calendar.getInstance().getDaysBefore(2), Calendar.getInstance().time),
            Pair(Calendar.getInstance().getDaysBefore(7), Calendar.getInstance().time),
            Pair(Calendar.getInstance().getDaysBefore(30), Calendar.getInstance().time)
        )
    }

    val spinnerData: Pair<Pair<Date, Date>, Int>
        get() = Pair(dates, selectedSpinnerPosition)
}
