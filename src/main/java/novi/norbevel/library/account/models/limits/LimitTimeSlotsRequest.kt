/*
 * Carries a start and an end time as non-null integers, and nothing here checks how the two are
 * ordered.
 */
package novi.norbevel.library.account.models.limits

data class LimitTimeSlotsRequest(
    val startTime: Int,
    val endTime: Int
)
