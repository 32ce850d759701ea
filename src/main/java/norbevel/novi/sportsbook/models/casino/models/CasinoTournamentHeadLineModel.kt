/*
 * Hides a nullable image path and exposes only its SportsUtils URL, passing null as an empty
 * string.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils

data class CasinoTournamentHeadLineModel(private val imageUrl: String?) {
    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(this.imageUrl ?: "")
    }
}
