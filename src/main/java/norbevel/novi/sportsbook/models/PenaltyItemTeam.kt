/*
 * One penalty entry: nullable home and away flags plus an integer number.
 */
package norbevel.novi.sportsbook.models

data class PenaltyItemTeam (
        val teamHome : Boolean?,
        val teamAway : Boolean?,
        val number : Int
)
