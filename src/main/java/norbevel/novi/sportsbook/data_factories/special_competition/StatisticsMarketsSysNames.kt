package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R

/**
 * the [resource] is the string describing the right language representation in strings.xml
 */
enum class StatisticsMarketsSysNames(val resource: Int) {
    // MAIN TABS
    MARKETS(R.string.markets),
    /**
     * Constant names double as tab keys and are compared as strings, so renaming one changes tab
     * matching.
     */
    STATISTICS(R.string.statistics),
    PLAYERS(R.string.players),
    STANDINGS(R.string.standings),
    FORMMATCHEDCARDSVIEW(R.string.formMatchedCardsView)
}
