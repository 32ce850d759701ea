/*
 * Describes a date range as numeric day and month pairs, without years.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class Date(
    val fromDay: Int,
    val fromMonth: Int,
    val toDay: Int,
    val toMonth: Int
)
