/*
 * Defines what a user bets title header variant provides: resource ids, flags and an opacity pair.
 * It also declares methods that toggle the date range view, map a spinner index to a date pair and
 * bind the dates into the header binding.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import android.content.Context
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import java.lang.ref.WeakReference
import java.util.Date

interface UserBetsTitleUiConformer {  //  UI settings of the user bets title header
    val rootBackgroundColor: Int
    val spinnerBackground: Int
    val showBetStatusFiltersTop: Boolean
    val spinnerOptions: Int
    val manualDateRangePosition: Int
    val expandCollapseIconOpacity: Pair<Float, Float>
    fun showDatesView(binding: HolderUserBetsClosedTitleBinding, show: Boolean)
    /**
     * The result is nullable; the closed-bets implementation returns null for any index without a
     * predefined range.
     */
    fun getSelectedDateRange(spinnerIndex: Int): Pair<Date, Date>?

    fun bindDatesView(
        binding: HolderUserBetsClosedTitleBinding,
        data: ClosedBetsTitleBinderModel,
        context: WeakReference<Context>
    )
}
