/*
 * Tags a market can carry, each paired with its string value.
 */
package norbevel.novi.sportsbook.ui.views

enum class MarketTags(val value: String) {
    ZERO_ODDS("ODDS_KEY_0"),
    ENHANCED_ODDS("ENHANCED"),
    SUPER_PRICE_BOOST("SUPER_PRICE_BOOST"),
}
