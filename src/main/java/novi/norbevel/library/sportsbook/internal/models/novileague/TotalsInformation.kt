/*
 * Groups a numeric day and a textual month with title and subtitle strings.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class TotalsInformation(
    val day: Int,
    val month: String,
    val title: String,
    val subtitle: String
)
