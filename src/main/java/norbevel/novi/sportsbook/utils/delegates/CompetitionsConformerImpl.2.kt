package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.MarketTags

/**
 * Checks run in order, so a zero-odds tag wins over any boost tag and a super boost wins over an
 * enhanced one.
 */
fun List<String>.getEnhancedBetItemOddColor(): Int? = when {
    contains(MarketTags.ZERO_ODDS.value) -> null
    contains(MarketTags.SUPER_PRICE_BOOST.value) -> {
        R.color.selector_special_view_super_super_odds
    }

    contains(MarketTags.ENHANCED_ODDS.value) -> {
        R.color.selector_special_view_super_odds
    }
    else -> null
}
