/*
 * Player name, id and per-category stat strings; stats default to empty.
 */
package norbevel.novi.sportsbook.models

data class PlayerStats (
        val playerName: String? = null,
        val playerStatsBasedOnCategories: List<String> = ArrayList(),
        val playerId: Int?)
