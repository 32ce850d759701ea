/*
 * Converts each competition in the coupon data into rows through the competitions conformer,
 * keeping only the popular market sysnames from statistics, and appends them under a popular-bets
 * header. Rows are gathered first, so the header is added only when at least one row exists.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl

internal class PopularBetsAdder(
    private val competitionsConformer: CompetitionsConformerImpl,
    private val factory: PreLiveCouponEventsV2DataFactory
) :
    (Pair<CouponTempLocalData?, MutableList<Any>>) -> Pair<MutableList<Any>, Int> {

    override fun invoke(data: Pair<CouponTempLocalData?, MutableList<Any>>): Pair<MutableList<Any>, Int> {
        val (couponTempLocalData, dataList) = data
        val competitions = couponTempLocalData?.competitionMarketViewModel
        val popularMarketSysnames = couponTempLocalData?.statisticsViewModel?.popularMarketSysnames

        val itemDataList = mutableListOf<Any>()
        competitions?.forEach {
            // Collapsed state and odds representation come from the shared factory, so the output
            // depends on the factory's state at the moment of the call.
            val itemsToAdd = competitionsConformer.competitionsConvert(
                it,
                factory.collapsedItems as Map<Int, Set<Int>>,
                false,
                oddsFactory = factory.oddRepresentationFactory,
                marketsFilterList = popularMarketSysnames
            )
            itemDataList.addAll(itemsToAdd)
        }
        // The Int in the result is 0 on both paths.
        if (itemDataList.isEmpty()) return Pair(dataList, 0)
        dataList.add(MarketHeaderCaptionBinderModel(captionLocal = R.string.popular_bets_header))
        dataList.addAll(itemDataList)
        return Pair(dataList, 0)
    }

}
