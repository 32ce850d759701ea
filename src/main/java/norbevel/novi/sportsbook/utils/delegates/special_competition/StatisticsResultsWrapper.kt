/*
 * Bundles a nullable statistics list, optional team id and container width defaulting to 88.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class StatisticsResultsWrapper(
    val rvContainerWidth: Float = 88F,
    val statisticsList: List<Any?>?,
    val teamId: Int? = null
)
