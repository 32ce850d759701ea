/*
 * Bundles five integer group ids as one immutable value with structural equality.
 */
package novi.norbevel.library.sportsbook.internal.models

data class LiveInPlayPageSettings(
    val liveEventsInPlayGroupId: Int,
    val headlinesGroupId: Int,
    val matchZeroOddsKeyGroupId: Int,
    val hotNowGroupId: Int,
    val liveScheduleGroupId: Int
)
