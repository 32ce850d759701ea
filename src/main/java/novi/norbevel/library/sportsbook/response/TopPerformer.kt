/*
 * Serializable record of a team's top player with jersey details; every field defaults to null, so
 * missing entries still decode.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class TopPerformer (
    val teamId: Int? = null,
    val teamCaption: String? = null,
    val playerId : Int? = null,
    val playerCaption : String? = null,
    val jerseyNumber : Int? = null,
    val jerseyBackImageId : Int? = null,
    val jerseyColorCode: String? = null
)
