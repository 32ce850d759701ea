/*
 * Groups statistics progress bar models with optional game and point counts.
 */
package norbevel.novi.sportsbook.models.special_competition

data class StatisticsProgressBarModelList(
    val listOfData: List<StatisticsProgressBarModel> = arrayListOf(),
    val gamesCount: Int? = null,
    val pointsCount: Int? = null
)
