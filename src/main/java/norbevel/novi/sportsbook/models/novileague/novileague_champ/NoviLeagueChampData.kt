/*
 * Bundles optional game models, a super game, header team names, scorer entries, a nobody-scores
 * entry and a question challenge id; every field defaults to null, so callers can fill any subset.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

data class NoviLeagueChampData(
    val gameModelList: ArrayList<NoviLeagueGameModel>? = null,
    val gameSuperModel: NoviLeagueSuperGameModel? = null,
    val teamNamesData: HeaderViewTeamNamesModel? = null,
    val scorers: ArrayList<PlayerScoreModel>? = null,
    val nobodyScore: PlayerScoreNobodyModel? = null,
    val questionScorerChallengeId: Int? = null
)
