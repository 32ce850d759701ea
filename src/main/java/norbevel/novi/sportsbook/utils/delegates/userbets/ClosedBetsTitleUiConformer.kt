/*
 * Supplies the closed-bets settings for the user bets title header. It sets fixed resource ids and
 * flags, and three methods show, compute and fill the date range controls. getSelectedDateRange
 * turns spinner positions 0 and 1 into start and end dates from the predefined ranges and returns
 * null for any other position. bindDatesView copies a model's dates, visibility and enabled flag
 * into the binding's From and To buttons.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import android.content.Context
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate
import norbevel.novi.sportsbook.utils.extensions.millisToDateFormatString
import norbevel.novi.sportsbook.utils.extensions.toggleView
import java.lang.ref.WeakReference
import java.util.Date
import novi.norbevel.library.account.NoviAccountStorage

class ClosedBetsTitleUiConformer : UserBetsTitleUiConformer {
    override val rootBackgroundColor: Int = R.color.transparent
    override val spinnerBackground: Int = R.drawable.closed_bets_dropdown_filter_background
    override val showBetStatusFiltersTop: Boolean = true
    override val spinnerOptions: Int = R.array.history_cashout_time_options
    /**
     * Position 2 is outside the 0 and 1 that getSelectedDateRange handles, so that method returns
     * null for it.
     */
    override val manualDateRangePosition: Int = 2
    override val expandCollapseIconOpacity: Pair<Float, Float> = 1F to 0.6F



    override fun showDatesView(binding: HolderUserBetsClosedTitleBinding, show: Boolean) {
        binding.cntDateRange.toggleView(show)
    }

    override fun getSelectedDateRange(spinnerIndex: Int): Pair<Date, Date>? {
        // Only indices 0 and 1 read predefinedClosedBetsDateRanges; any other index, such as 2,
        // gives null, so no fixed range is applied.
        return if (spinnerIndex == 0 || spinnerIndex == 1) {
            getStartDate(ClosedBetsTitleBinderModel.predefinedClosedBetsDateRanges[spinnerIndex]) to
                    getEndDate(ClosedBetsTitleBinderModel.predefinedClosedBetsDateRanges[spinnerIndex])
        } else null
    }

    override fun bindDatesView(
        binding: HolderUserBetsClosedTitleBinding,
        data: ClosedBetsTitleBinderModel,
        context: WeakReference<Context>
    ) {
        binding.cntDateRange.visibility = data.datesVisibility
        // The date format and locale are paired so they can be passed together to the function
        // that millisToDateFormatString returns.
        val formatter = NoviAccountStorage.shared.DateFormat to NoviAccountStorage.shared.currentLocale
        binding.btnFrom.text = getStartDate(data.dates).time.millisToDateFormatString().invoke(formatter)
        binding.btnTo.text = getEndDate(data.dates).time.millisToDateFormatString().invoke(formatter)
        binding.btnFrom.isEnabled = data.enabled
        binding.btnTo.isEnabled  = data.enabled
    }
}
