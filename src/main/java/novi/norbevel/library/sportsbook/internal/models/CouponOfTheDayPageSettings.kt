/*
 * Holds the upcoming group ids for soccer, basketball and tennis.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CouponOfTheDayPageSettings(
    val soccerUpcomingGroupId: Int,
    val basketballUpcomingGroupId: Int,
    val tennisUpcomingGroupId: Int,
)
