/*
 * Holds the home and away team names plus optional extra image, title and subtitle, each shown
 * according to its own Int visibility value.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

data class HeaderViewTeamNamesModel(
    val homeTeamName: String?,
    val awayTeamName: String?,
    val extraImage: String?,
    val extraTitle: String?,
    val extraSubTitle: String?,
    val extraTitleVisibility: Int,
    val extraSubTitleVisibility: Int
)
