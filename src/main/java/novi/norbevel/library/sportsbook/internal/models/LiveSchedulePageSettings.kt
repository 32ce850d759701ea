/*
 * Wraps one integer group id as an immutable value with structural equality.
 */
package novi.norbevel.library.sportsbook.internal.models

data class LiveSchedulePageSettings(
    val liveScheduledEventsGroupId: Int
)
