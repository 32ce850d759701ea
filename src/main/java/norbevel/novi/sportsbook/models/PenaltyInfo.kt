/*
 * Holds a list of per-team penalty entries.
 */
package norbevel.novi.sportsbook.models

data class PenaltyInfo (
        val penalties : List<PenaltyItemTeam>
)
