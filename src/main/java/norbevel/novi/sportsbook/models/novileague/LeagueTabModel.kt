/*
 * Describes one league tab; selection sets its opacity to 1.0 or 0.5, and the private image key is
 * turned into a URL through SportsUtils.
 */
package norbevel.novi.sportsbook.models.novileague

import novi.norbevel.library.sportsbook.SportsUtils

data class LeagueTabModel(
    val sysname: String,
    private val image: String = "",
    val league: String,
    val isSelected: Boolean,
    val isPerDay: Boolean = false
) {
    fun getOpacity(): Float {
        return if (isSelected) 1.0f else 0.5f
    }

    fun getImageUrl() = SportsUtils.getImageUrl(image)
}
