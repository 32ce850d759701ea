package novi.norbevel.library.sportsbook.internal.models

/**
 * Contains the live game info including
 * - homeSets: number of home set points
 * - awaySets: number of away set points
 * - phaseCaption: indicates which phase the game is in eg "Set 5"
 */
data class VolleyLiveGameInfo(
    val homeSets: Int? = -1,
    val awaySets: Int? = -1,
    val phaseCaption: String? = null
)
