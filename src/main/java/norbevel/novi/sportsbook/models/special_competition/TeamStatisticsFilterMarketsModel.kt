/*
 * Groups a list of market filters with a flag and an optional icon id for an expand/collapse
 * control. Only filters can be reassigned.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TeamStatisticsFilterMarketsModel(var filters: List<TeamStatisticsMarketFilter>,
                                            val expandCollapseVisibility: Boolean,
                                            val expandedCollapsedIcon: Int? = null)
