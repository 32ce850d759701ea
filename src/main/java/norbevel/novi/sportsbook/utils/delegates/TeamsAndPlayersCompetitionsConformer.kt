/*
 * Turns a competition's market data into a flat list of display rows, returned with the ids of the
 * markets it kept. Each bet view is either kept whole, narrowed to the one bet item matching
 * betCode, or dropped. Each kept market adds a header row, and then its bet rows unless its id is
 * in collapsedItems. For each bet row, a bet item is paired with its counter and team info, then
 * wrapped with one odd colour taken from the market's tags.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.data_factories.getDisplayFormattedBetItems
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra

import novi.norbevel.library.sportsbook.internal.models.BetInfoItem
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.isEnhancedCounter

class TeamsAndPlayersCompetitionsConformer {



    /**
     * A null triple still yields a PreliveOddViewModelExtra, with all three fields null.
     */
    private val betItemToOddsExtraInfoTransformation: (Triple<BetItem?,CouponExtraInfoBetView?,Int?>?) -> PreliveOddViewModelExtra = {
        PreliveOddViewModelExtra(it?.first, it?.second, it?.third)
    }

    /**
     * Builds the row factory for one market: each CouponExtraViewModel in the list becomes an odd
     * extra with the same colour, and the Boolean flag is passed into PreLiveBetModel unchanged.
     */
    private fun preLiveBetItemTransformation( color: Int? ) : (Pair<ArrayList<CouponExtraViewModel>?,Boolean>) -> PreLiveBetModel = {
        it.let { data->

            PreLiveBetModel(data.first?.map { couponExtraViewModel ->
                Triple(couponExtraViewModel?.betItem,couponExtraViewModel?.extraInfo,color).let(betItemToOddsExtraInfoTransformation)
            } , data.second)

        }
    }

    /**
     * @return Pair< List< Any >, List< Int > >
     *
     *      *List< Any >: converted items
     *      *List< Int > : ids of the converted markets
     *
     */
    fun competitionsConvert(
        data: CompetitionMarketViewModel?,
        betCode: String?,
        oddsFactory: OddRepresentationFactory,
        betSourceType: Int,
        collapsedItems: Set<Int?>?,
        shouldHaveExpandCollapseAction: Boolean = true
    ): Pair<List<Any>,List<Int>> {
        // Only delegates, so callers go through this public entry point.
        return convertCompetition(
            data,
            betCode,
            oddsFactory,
            betSourceType,
            collapsedItems,
            shouldHaveExpandCollapseAction
        )
    }

    private fun convertCompetition(
        data: CompetitionMarketViewModel?,
        betCode: String?,
        oddsFactory: OddRepresentationFactory,
        betSourceType: Int,
        collapsedItems: Set<Int?>?,
        shouldHaveExpandCollapseAction: Boolean = true
    ): Pair<List<Any>,List<Int>>{
        // Holds header rows (LeagueModelItem) mixed with bet rows, in market order, which is why
        // the element type is Any.
        val list = mutableListOf<Any>()

        // Flags a bet row as last when the index equals the size passed in by the caller.
        val oddsInfoModificationFun: (Int, Int, OddRepresentationConformer) -> Unit = { index, size, item ->

            (item as PreLiveBetModel).isLast = (index == size)

        }

        // Market ids are recorded for collapsed markets too, so this list can hold more markets
        // than have bet rows in the list.
        val marketIdsList = mutableListOf<Int>()


        // Whole-market match wins: for betCode "2.5", a modifier with value 2.5 keeps every bet
        // item. Otherwise the market is kept only if its betSource equals betSourceType and one of
        // its bet items has code betCode; in that case it is narrowed to that single item. If
        // neither holds, the market is skipped.
        data?.betViews?.asSequence()?.forEach{  model->



            val filtered = model?.modifiers?.takeIf{ it.isNotEmpty() && it.any { it.value == betCode?.toDoubleOrNull() } }?.let { model } ?: model?.betSource?.takeIf{ it == betSourceType  }?.let {
                model.betItems.find { it.code == betCode }?.let {
                    model.copy(betItems = listOf(it))
                }
            }

            filtered?.let{ converted->

                marketIdsList.add(converted.marketId)

                // Looked up by model's marketId, which copy() leaves unchanged. A null
                // collapsedItems means nothing is collapsed.
                val collapsed = collapsedItems?.contains(model?.marketId) ?: false

                val marketTags = data?.marketTags?.filter { it.marketId == converted.marketId }

                // The header's timeSpan is taken from the data's endDate.
                list.add(
                    LeagueModelItem(
                        converted.caption,
                        R.color.grey_prelive,
                        R.drawable.prelive_league_rounded_top,
                        0,
                        timeSpan = data?.endDate,
                        textColor = R.color.colorPrimaryGreyDark,
                        isCollapsed = collapsed,
                        shouldHaveClose = shouldHaveExpandCollapseAction,
                        marketId = converted.marketId,
                        parentGroupId = data?.marketViewId,
                        marketTagItems = marketTags,

                    )
                )
                // A collapsed market contributes only its header row.
                if(!collapsed){
                    // Matches info items by comparing betInstanceId as a string with the bet
                    // item's id. When there is no counter or team match, the view's fields stay
                    // null.
                    val betItemMapper: (BetItem?) -> CouponExtraViewModel = { item ->
                        converted.betInfoItems.filter { it.betInstanceId.toString() == item?.id }.let { filtered ->
                            val counter: BetInfoItem? =
                                filtered.find { it.type == BetInfoItemType.CounterDisplay.type }
                            val teamDisplay: BetInfoItem? =
                                filtered.find { it.type == BetInfoItemType.TeamDisplay.type }
                            val view = CouponExtraInfoBetView(
                                counterCaption = counter?.caption,
                                counterValue = counter?.value,
                                teamCaption = teamDisplay?.caption,
                                isEnhancedCounter = counter?.let { item -> item.isEnhancedCounter() }
                            )

                            CouponExtraViewModel(item, view)

                        }
                    }

                    // A null marketTags gives a null colour here.
                    val enhancedBetItemOddColor = marketTags?.map {it.tag}?.getEnhancedBetItemOddColor()

                    val getDisplayFormattedBetItems = converted.getDisplayFormattedBetItems(betItemMapper, {
                        // Pulls the instance list and the last-index flag that the transform
                        // function needs.
                        Pair(it.instanceArray,it.isIndexLast)
                    }, transform( enhancedBetItemOddColor ), oddsFactory , oddsInfoModificationFun)

                    list.addAll(getDisplayFormattedBetItems)
                }

            }

        }

        // First element is the display rows, second is the kept market ids.
        return Pair(list,marketIdsList)



    }

    private fun transform(color: Int?): (Pair<ArrayList<CouponExtraViewModel>?,Boolean>) -> PreLiveBetModel =
        preLiveBetItemTransformation(color)




}
