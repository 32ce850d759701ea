/*
 * Top-level helpers for special competition screens: choosing enhanced-odds styling from market
 * tags, formatting jersey colour codes and checking the enriched event type.
 * getSpecialEnhancedMatchMarket is curried: it fixes the bet and counter first and applies the
 * tags later, as EnhancedOddsAdder does.
 */
@file:JvmName("PreLiveCouponEventsV2DataFactoryKt")

package norbevel.novi.sportsbook.data_factories.special_competition

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.ui.views.MarketTags
import norbevel.novi.sportsbook.ui.views.SpecialViewEnhancedOddViewModel
import novi.norbevel.library.sportsbook.internal.models.BetItem

fun getSpecialEnhancedMatchMarket(
    betItem: BetItem?,
    betCounterModel: CouponExtraInfoBetView?
): (List<String>?) -> SuperOddsSpecialCompetitionTempModel? {
    return {
        // Branches are checked in order, so ZERO_ODDS wins over the others: tags holding both
        // ZERO_ODDS and SUPER_PRICE_BOOST give a hidden tag icon and the live selector colour.
        // Null or unmatched tags fall to the else branch, which styles rows the same as ZERO_ODDS.
        when {
            it?.contains(MarketTags.ZERO_ODDS.value) == true ->
                SuperOddsSpecialCompetitionTempModel(
                    marketTagVisibility = View.GONE,
                    marketTagIcon = null,
                    enhancedTagVisibility = false,
                    oddViewModel = SpecialViewEnhancedOddViewModel(
                        instance = betItem,
                        betCounterModel = betCounterModel,
                        selectorColor = R.color.selector_odd_view_text_live
                    )
                )
            // Only this branch sets enhancedTagVisibility to true; ENHANCED_ODDS shows an icon but
            // keeps it false.
            it?.contains(MarketTags.SUPER_PRICE_BOOST.value) == true ->
                SuperOddsSpecialCompetitionTempModel(
                    marketTagVisibility = View.VISIBLE,
                    marketTagIcon = R.drawable.ic_super_enhanced_outlined,
                    enhancedTagVisibility = true,
                    oddViewModel = SpecialViewEnhancedOddViewModel(
                        instance = betItem,
                        betCounterModel = betCounterModel,
                        selectorColor = R.color.selector_special_view_super_super_odds
                    )
                )
            it?.contains(MarketTags.ENHANCED_ODDS.value) == true ->
                SuperOddsSpecialCompetitionTempModel(
                    marketTagVisibility = View.VISIBLE,
                    marketTagIcon = R.drawable.ic_enhanced_outlined,
                    enhancedTagVisibility = false,
                    oddViewModel = SpecialViewEnhancedOddViewModel(
                        instance = betItem,
                        betCounterModel = betCounterModel,
                        selectorColor = R.color.selector_special_view_super_odds
                    )
                )
            else -> SuperOddsSpecialCompetitionTempModel(
                marketTagVisibility = View.GONE,
                marketTagIcon = null,
                enhancedTagVisibility = false,
                oddViewModel = SpecialViewEnhancedOddViewModel(
                    instance = betItem,
                    betCounterModel = betCounterModel,
                    selectorColor = R.color.selector_odd_view_text_live
                )
            )
        }
    }
}

/**
 * Null or empty codes fall back to "#FFFFFF"; otherwise a hash is prefixed, so "1A2B3C" becomes
 * "#1A2B3C", with no check that the rest is valid hex.
 */
fun String?.toJerseyColor(): String {
    return if (this.isNullOrEmpty()) "#FFFFFF" else "#${this}"
}

/**
 * True only for type 1; null and 0 give false.
 */
fun Int?.isEnriched(): Boolean = this == SpecialCouponEventType.SpecialEnrichedEvent.type
