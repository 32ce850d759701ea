/*
 * Models one StageItem as a serializable record whose fields all default to null, so
 * kotlinx.serialization leaves any key missing from the input as null.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.SpecialCompetitionHomeAwayTeamSerializer

/**
 * Both teams are encoded and decoded through SpecialCompetitionHomeAwayTeamSerializer instead of
 * HomeAwayTeam's own serializer.
 */
@Serializable
data class StageItemPlaceHolder(
    override val discriminator: String? = null,
    val matchUpSysname: String? = null,
    val startTime: String? = null,
    @Serializable(with = SpecialCompetitionHomeAwayTeamSerializer::class)
    val homeTeam: HomeAwayTeam? = null,
    @Serializable(with = SpecialCompetitionHomeAwayTeamSerializer::class)
    val awayTeam: HomeAwayTeam? = null
): StageItem()
