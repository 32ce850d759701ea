/*
 * Holds a player header's display values; the jersey is shown only when a jersey image url is
 * present.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

class PlayerStatisticsHeaderModel(
    val playerName: String?,
    val playerNationalTeamImageUrl: String?,
    val playerLeagueTeamImageUrl: String?,
    val playerPosition: Int,
    val playerAge: String?,
    val jerseyNumber: String?,
    val jerseyNumberColorCode: String?,
    val jerseyImage: String?,
    val playerStatisticsLeagueViewModel: PlayerStatisticsLeagueModel?
) {
    /**
     * A null or empty jerseyImage hides the jersey.
     */
    val jerseyVisibility = !jerseyImage.isNullOrEmpty()
}
