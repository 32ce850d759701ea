/*
 * Maps upper-case English day names to their three-letter string resource ids.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.R

val stringResourcesMapOfDays = mapOf(
    "MONDAY" to R.string.dayMonday_three,
    "TUESDAY" to R.string.dayTuesday_three,
    "WEDNESDAY" to R.string.dayWednesday_three,
    "THURSDAY" to R.string.dayThursday_three,
    "FRIDAY" to R.string.dayFriday_three,
    "SATURDAY" to R.string.daySaturday_three,
    "SUNDAY" to R.string.daySunday_three
)

fun String.mapToDaysResource(): Int {
    // Any other key, including lower-case names, gives R.string.empty.
    return stringResourcesMapOfDays[this] ?: R.string.empty
}
