/*
 * Wraps a list of TotalHistory entries as one immutable history value.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class NovileagueHistory(
    val totalHistory: List<TotalHistory>
)
