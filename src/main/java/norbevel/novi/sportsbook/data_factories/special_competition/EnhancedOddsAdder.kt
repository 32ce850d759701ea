/*
 * Builds the enhanced-odds carousel from the coupon's enriched view models and appends it, under a
 * header, to the shared row list. Each bet of each enriched view model becomes one
 * SpecialOddsViewModel. That view model is styled by getSpecialEnhancedMatchMarket from the tags
 * matching that bet's market. The list is mutated in place, so the order in which adders run
 * decides where these rows land.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.local.prelive.SpecialOddsViewModel
import norbevel.novi.sportsbook.models.local.prelive.SpecialViewSuperOddsCarouselModel
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import novi.norbevel.library.sportsbook.internal.models.isEnhancedCounter
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType

internal object EnhancedOddsAdder :
    (Pair<CouponTempLocalData?, MutableList<Any>>) -> Pair<CouponTempLocalData?, MutableList<Any>> {

    override fun invoke(data: Pair<CouponTempLocalData?, MutableList<Any>>): Pair<CouponTempLocalData?, MutableList<Any>> {
        val (couponTempLocalData, dataList) = data
        val enrichedViewModels = couponTempLocalData?.enrichedEnhancedOddsViewModel
        // Needs both the coupon data and its enriched list; if either is null, nothing is added.
        val enhancedOddsModelList = if (couponTempLocalData == null || enrichedViewModels == null) null else {
            enrichedViewModels.flatMap {
                // A null betViews contributes nothing to the flatMap, while a null bet still
                // yields a row with null bet fields.
                it.betViews?.map { bet ->
                    val counterItem = bet?.betInfoItems?.find { counter -> counter.isEnhancedCounter() }
                    // A counter view exists only when an enhanced counter item is found; its team
                    // caption, taken from the TeamDisplay item, may be null.
                    val betCounter =
                        if (counterItem == null) {
                            null
                        } else {
                            val displayItem = bet?.betInfoItems?.find { info ->
                                info.type == BetInfoItemType.TeamDisplay.type
                            }
                            CouponExtraInfoBetView(
                                counterCaption = counterItem.caption,
                                counterValue = counterItem.value,
                                teamCaption = displayItem?.caption,
                                isEnhancedCounter = true
                            )
                        }
                    // Only tags with this bet's marketId are kept; a null bet matches none, which
                    // gives an empty list.
                    val tags = it.marketTags?.filter { tag ->
                        bet != null && tag.marketId == bet.marketId
                    }?.map { tag ->
                        tag.tag
                    }

                    // For example, tags containing SUPER_PRICE_BOOST give a visible super-enhanced
                    // icon and set enhancedTagVisibility to true.
                    val betItem = getSpecialEnhancedMatchMarket(bet?.betItems?.firstOrNull(), betCounter)(tags)
                    SpecialOddsViewModel(
                        superOddsText = R.string.super_enhanced,
                        titleText = it.viewCaption,
                        marketTags = Triple(betItem?.marketTagVisibility ?: View.GONE, betItem?.marketTagIcon, null),
                        marketText = bet?.caption,
                        date = it.endDate,
                        360f,
                        betItem?.oddViewModel,
                        betItem?.enhancedTagVisibility ?: false,
                    )
                } ?: listOf()
            }
        }

        // The header and carousel are added together or not at all; an empty result leaves the
        // list untouched and returns the input pair.
        if (!enhancedOddsModelList.isNullOrEmpty()) {
            dataList.add(
                MarketHeaderCaptionBinderModel(
                    captionLocal = R.string.enhanced_odds_header,
                    showMoreVisibility = true,
                    marketCategorySysname = "ENHANCED_ODDS",
                    marketCategoryIcon = R.drawable.ic_enhanced_outlined,
                )
            )
            dataList.add(
                SpecialViewSuperOddsCarouselModel(
                    listOfViews = enhancedOddsModelList
                )
            )
            return Pair(couponTempLocalData, dataList)
        }

        return data
    }

}
