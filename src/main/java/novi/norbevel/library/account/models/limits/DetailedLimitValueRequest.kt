/*
 * Wraps the per-day limit entries in a single list, not one field per weekday.
 */
package novi.norbevel.library.account.models.limits

data class DetailedLimitValueRequest(
    val listOfDates : List<DayLimitsModelRequest>
)
