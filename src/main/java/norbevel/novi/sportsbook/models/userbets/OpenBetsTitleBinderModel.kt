/*
 * Holds the open-bets title row state: bet count, live and cash-out filters, enabled and expanded
 * flags, sort choice and compare toggle.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType

data class OpenBetsTitleBinderModel(
    @JvmField val betsCount: Int = 0,
    @JvmField val isLiveFilterOn: Boolean,
    @JvmField val isCashOutFilterOn: Boolean,
    @JvmField val enabled: Boolean = true,
    @JvmField val areAllExpanded: Boolean = false,
    @JvmField val selectedSpinnerPosition: OpenBetsShortType = OpenBetsShortType.Time,
    @JvmField val isCompareToggleOn: Boolean = false
) {
    /**
     * Computed once on first access. A count of 0 gives GONE, and any other value, negatives
     * included, gives VISIBLE.
     */
    val betsCountVisibility by lazy { if (betsCount == 0) View.GONE else View.VISIBLE }
}
