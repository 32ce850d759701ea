package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for primary section.
 */
data class PrimaryInfo(
    val title: String,
    val description: String,
    val awardItems: List<NoviLeagueAwards>,
    val extraMatchScore: ExtraMatchInfo,
    val extraFirstScorer: ExtraMatchInfo
)
