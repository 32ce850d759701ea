/*
 * Holds the group ids that a pre-live page reads for each of its sections, with a list of ids for
 * top bets and one root id for the daily coupon.
 */
package novi.norbevel.library.sportsbook.internal.models

data class PrelivePageSettings(
    val headlinesGroupId: Int,
    val matchZeroOddsKeyGroupId: Int,
    val hotNowGroupId: Int,
    val liveScheduleGroupId: Int,
    val topLeaguesGroupId: Int,
    val matchOfTheDayGroupId: Int,
    val topBetsGroupIds: List<Int>,
    val homeLiveInPlayGroupId: Int,
    val homeLiveScheduledGroupId: Int,
    val dailyCouponRootId: Int
)
