/*
 * Combines the overall player, a mutable list of groups and the totals information text.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class NoviLeagueTotals(
    val totalPlayer: TotalPlayer,
    val groups: ArrayList<GroupLeague>,
    val totalsInformativeText: TotalsInformation
)
