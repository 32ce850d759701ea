/*
 * Turns a CompetitionMarketViewModel into a flat List<Any> of rows. Each bet view that passes the
 * optional sysname filter gets a LeagueModelItem header, followed by its odd rows from
 * getDisplayFormattedBetItems unless that market is collapsed. The isSpecialLeague flag picks one
 * of two parallel styles throughout: the header drawables and colours, and whether odd rows are
 * PreLiveBetModel or SpecialBetModel. The row builder is fed lambdas made here that enrich each
 * BetItem with counter and team-display info, unpack grouped data, map groups to row models and
 * flag the last row.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.OddRepresentationData
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.data_factories.getDisplayFormattedBetItems
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.isEnhancedCounter
import norbevel.novi.sportsbook.ui.views.MarketTags

class CompetitionsConformerImpl : CompetitionsConformer {

    /**
     * Wraps a bet item, its extra info and a colour; a null triple yields an extra with all three
     * fields null.
     */
    private val betItemToOddsExtraInfoTransformation:
                (Triple<BetItem?, CouponExtraInfoBetView?, Int?>?) -> PreliveOddViewModelExtra
    = {
        PreliveOddViewModelExtra(it?.first, it?.second, it?.third)
    }

    /**
     * Special rows carry no colour, so only the bet item and its extra info are kept.
     */
    private val betItemLiveToOddsSpecial:
                (Pair<BetItem?, CouponExtraInfoBetView?>) -> SpecialLiveOddViewModelExtra
    = {
        SpecialLiveOddViewModelExtra(it.first, it.second)
    }

    /**
     * Builds the mapper for pre-live rows. The colour is fixed when the mapper is made, so every
     * row of one market shares the same highlight. A null list gives a PreLiveBetModel with null
     * data rather than an empty list.
     */
    private fun preLiveBetItemTransformation(color: Int?):
                (Pair<ArrayList<CouponExtraViewModel>?, Boolean>) -> PreLiveBetModel
    = {
        val list = it.first
        val isIndexLast = it.second
        val data = list?.map { cour ->
            betItemToOddsExtraInfoTransformation(Triple(cour?.betItem, cour?.extraInfo, color))
        }

        PreLiveBetModel(data, isIndexLast)
    }


    /**
     * Special-league counterpart of preLiveBetItemTransformation; it takes no colour because
     * SpecialLiveOddViewModelExtra is built without one.
     */
    private fun specialBetItemTransformation():
                        (Pair<ArrayList<CouponExtraViewModel>?, Boolean>) -> SpecialBetModel
    = {
        val list = it.first
        val isIndexLast = it.second
        val data = list?.map { cour ->
            betItemLiveToOddsSpecial(Pair(cour?.betItem, cour?.extraInfo))
        }

        SpecialBetModel(data, isIndexLast)
    }



    override fun competitionsConvert(
        data: CompetitionMarketViewModel,
        collapsedItems: Map<Int, Set<Int>>,
        isSpecialLeague: Boolean,
        oddsFactory: OddRepresentationFactory,
        marketsFilterList: List<String>?
    ): List<Any> = convertCompetition(data, collapsedItems, isSpecialLeague, oddsFactory, marketsFilterList)


    /**
     * Rows are appended in bet view order, with each header directly followed by its own odd rows,
     * so the result order is the display order.
     */
    private fun convertCompetition(data: CompetitionMarketViewModel, collapsedItems: Map<Int, Set<Int>>, isSpecialLeague: Boolean, oddsFactory: OddRepresentationFactory, marketsFilterList: List<String>?): List<Any> {
        val list = mutableListOf<Any>()
        val leagueBackground =
            if (!isSpecialLeague) R.drawable.prelive_league_rounded_top else R.drawable.prelive_league_rounded_top_trans
        val leagueColor = if (!isSpecialLeague) R.color.grey_prelive else R.color.transparentWith8Alpha
        val leagueTextColor =
            if (!isSpecialLeague) R.color.colorPrimaryGreyDark else R.color.colorWhite
        // Marks a row as last when its index equals lastPos; the cast relies on the row having
        // been produced by transform with the same isSpecialLeague value.
        val lastItem: (Int, Int, OddRepresentationConformer) -> Unit = { index, lastPos, data ->
            val isLast = (index == lastPos)
            if (!isSpecialLeague) {
                (data as PreLiveBetModel).isLast = isLast
            } else {
                (data as SpecialBetModel).isLast = isLast
            }
        }

        data.betViews?.asSequence()?.filter {
            // With no filter list every bet view passes; with a list, a bet view whose
            // marketSysname is null or absent from it is dropped.
            marketsFilterList?.contains(it?.marketSysname) ?: true
        }?.forEach { betView ->

            val isCollapsed = collapsedItems[data.marketViewId]?.let {
                // A market is collapsed only when the set stored under this competition's
                // marketViewId holds its market id; a missing key or a null market id leaves it
                // expanded. Example: with {7: {3}} and marketViewId 7, market 3 collapses and
                // market 4 does not.
                betView?.marketId?.let { id -> it.contains(id) }
            } ?: false

            // Only the tags for this bet view's market are kept; they feed both the header and the
            // colour choice below.
            val filterMarketTags = data.marketTags?.filter { market ->
                betView?.marketId == market.marketId
            }

            list.add(
                LeagueModelItem(
                    betView?.caption,
                    leagueColor,
                    leagueBackground,
                    0,
                    timeSpan = data.endDate,
                    textColor = leagueTextColor,
                    isCollapsed = isCollapsed,
                    shouldHaveClose = true,
                    marketId = betView?.marketId,
                    isSpecialLeague = isSpecialLeague,
                    parentGroupId = data.marketViewId,
                    marketTagItems = filterMarketTags
                )
            )
            // A collapsed market still shows its header row but contributes no odd rows.
            if (!isCollapsed) {
                val result = betView?.let { betViewModel ->
                    val first: (BetItem?) -> CouponExtraViewModel = { betItem ->
                        val counterTeamBetInfoItems = betView?.betInfoItems?.filter {
                            // Bet info items are linked to a bet by comparing betInstanceId as
                            // text with the bet item id; a null bet item matches nothing, leaving
                            // every extra field null.
                            it.betInstanceId.toString() == betItem?.id
                        }
                        val counterItem =
                            counterTeamBetInfoItems?.firstOrNull { it.type == BetInfoItemType.CounterDisplay.type }

                        val enhancedTeamDisplayTag =
                            counterTeamBetInfoItems?.firstOrNull { it.type == BetInfoItemType.TeamDisplay.type }

                        val extra = CouponExtraInfoBetView(
                            counterItem?.caption,
                            counterItem?.value,
                            enhancedTeamDisplayTag?.caption,
                            counterItem?.isEnhancedCounter()
                        )
                        CouponExtraViewModel(betItem, extra)
                    }

                    // Unpacks grouped odd data into the pair of instances and isIndexLast that the
                    // transform expects.
                    val second: (OddRepresentationData<CouponExtraViewModel>) -> Pair<ArrayList<CouponExtraViewModel>, Boolean> =
                        { oddData ->
                            Pair(oddData.instanceArray, oddData.isIndexLast)
                        }

                    // The colour comes from this market's tags and is only used for pre-live rows.
                    val third = transform(
                        filterMarketTags?.map {
                            it.tag
                        }?.getEnhancedBetItemOddColor(), isSpecialLeague
                    )

                    betViewModel.getDisplayFormattedBetItems(first, second, third, oddsFactory, lastItem)
                } ?: emptyList()

                // A null betView adds nothing beyond its header.
                list.addAll(result)
            }
        }

        return list
    }

    /**
     * Selects the row mapper; this choice must agree with the casts in lastItem.
     */
    private fun transform(color: Int?, isSpecialLeague: Boolean): (Pair<ArrayList<CouponExtraViewModel>?, Boolean>) -> OddRepresentationConformer {
        return if (!isSpecialLeague) preLiveBetItemTransformation(color) else specialBetItemTransformation()
    }
}

/**
 * Picks the odd highlight colour by tag priority: ZERO_ODDS suppresses any colour, then
 * SUPER_PRICE_BOOST wins over ENHANCED_ODDS. Example: a list holding ENHANCED_ODDS and
 * SUPER_PRICE_BOOST yields the super price colour, and adding ZERO_ODDS yields null.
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
