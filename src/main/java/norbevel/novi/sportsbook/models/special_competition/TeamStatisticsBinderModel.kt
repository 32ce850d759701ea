/*
 * Holds display data for a row of up to three team statistics and an optional header, as immutable
 * constructor properties; the only derived value maps the header flag to an Android View
 * visibility constant.
 */
package norbevel.novi.sportsbook.models.special_competition

import android.view.View

data class TeamStatisticsBinderModel(
    @JvmField val statisticsHeaderTitle: Int? = null,
    @JvmField val shouldShowHeaderTitle: Boolean = false,
    @JvmField val isItemLast: Boolean = false,

    @JvmField val firstStatisticTitle: Int? = null,
    @JvmField val firstStatisticTitleDrawable: Int? = null,
    @JvmField val firstStatisticValue: String? = null,
    @JvmField val firstStatisticSubtitle: Int? = null,

    @JvmField val secondStatisticTitle: Int? = null,
    @JvmField val secondStatisticTitleDrawable: Int? = null,
    @JvmField val secondStatisticValue: String? = null,
    @JvmField val secondStatisticSubtitle: Int? = null,

    @JvmField val thirdStatisticTitle: Int? = null,
    @JvmField val thirdStatisticTitleDrawable: Int? = null,
    @JvmField val thirdStatisticValue: String? = null,
    @JvmField val thirdStatisticSubtitle: Int? = null,
    @JvmField val thirdStatisticViewVisibility: Boolean = true,
    @JvmField val setGradientText: Boolean = false
) {
    /**
     * Computed once on first use; GONE, not INVISIBLE, so a hidden header takes no layout space.
     */
    val statisticsHeaderTitleVisibility: Int by lazy {
        if (shouldShowHeaderTitle) View.VISIBLE else View.GONE
    }
}
