/*
 * Enumerates four sub-market view kinds: top events, enhanced odds, teams and popular bets.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

enum class EnrichedSubMarketViews {
    TOP_EVENTS, ENHANCED_ODDS, TEAMS, POPULAR_BETS
}
