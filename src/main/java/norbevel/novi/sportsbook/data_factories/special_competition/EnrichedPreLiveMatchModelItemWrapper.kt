/*
 * Wraps a pre-live match with optional layout sizes and competition data, and derives the match
 * header text and the competition image url from them.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import novi.norbevel.library.sportsbook.SportsUtils

/**
 * For example, name "Cup" with round "Final" gives "Cup - Final", no name gives "Final", and no
 * round gives "Cup".
 */
data class EnrichedPreLiveMatchModelItemWrapper(
    val preLiveCompetitionModel: PreLiveMatchModelItem,
    val width: Float? = null,
    val marginTop: Float? = null,
    val marginBottom: Float? = null,
    val marginStart: Float? = null,
    val marginEnd: Float? = null,
    val competitionImage: Int? = null,
    val competitionName: String? = null
) {

    // The separator is only added when both the competition name and the tournament round are present
    fun getEventHeader() =
        "${if (!competitionName.isNullOrEmpty()) competitionName else ""}${if (preLiveCompetitionModel.tournamentRoundForSpecialMatch.isNullOrEmpty()) "" else (if (!competitionName.isNullOrEmpty()) " - " else "") + preLiveCompetitionModel.tournamentRoundForSpecialMatch}"

    /**
     * A missing competition image id is passed to SportsUtils as -1.
     */
    fun getImageUrl() = SportsUtils.getImageUrl(competitionImage ?: -1)

}
