/*
 * Models a serializable StageItem subtype carrying matchup, result, start time and home and away
 * team fields.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that omits any key still yields an instance
 * with that property null.
 */
@Serializable
data class StageItemActual (
    override val discriminator : String?              = null,
    val eventHistoryBetContextId : Int?          = null,
    val matchUpSysname           : String?       = null,
    val result                   : Int?          = null,
    val startTime                : String?       = null,
    val homeTeam                 : CompetitionTeamActual?  = null,
    val awayTeam                 : CompetitionTeamActual?  = null
) : StageItem()
