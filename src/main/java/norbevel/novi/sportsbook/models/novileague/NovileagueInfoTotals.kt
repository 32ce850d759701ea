/*
 * Groups four nullable strings, so any of them may be absent.
 */
package norbevel.novi.sportsbook.models.novileague

data class NovileagueInfoTotals(
        val day: String?,
        val month: String?,
        val title: String?,
        val subTitle: String?)
