/*
 * Immutable data for one event widget; every field except isZeroOdds is nullable, and isZeroOdds
 * defaults to false when omitted.
 */
package norbevel.novi.sportsbook.models.local

data class LocalWidgetModel (
        val time:       String?,
        val teamHome:   String?,
        val teamAway:   String?,
        val league:     String?,
        val hasStream:  Boolean?,
        val icon:       Int?,
        val bets: ArrayList<LocalWidgetBets>?,
        val isZeroOdds: Boolean = false,
        val betContextId: Int?
)
