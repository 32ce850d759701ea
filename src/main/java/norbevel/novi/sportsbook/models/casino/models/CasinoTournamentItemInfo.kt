/*
 * Holds the optional content string of a casino tournament item.
 */
package norbevel.novi.sportsbook.models.casino.models

data class CasinoTournamentItemInfo(
    val content: String?
)
