/*
 * Turns a flat list of coupon items into two league lists: a timeline list where each item is its
 * own league entry, and a grouped list with one entry per competition market view id. The tag,
 * market captions and bet view key pass through unchanged.
 */
package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class DailyCouponSportDataModel (
        val eventList: List<DailyCouponLeagueModel>,
        val groupedEvents:List<DailyCouponLeagueModel>,
        val filterTag: String?,
        val marketCaptions: List<GenericEventMarketCaptionsModel>?,
        val betViewKey: String?
) {

        /**
         * Any item with a null competitionMarketViewId makes this constructor throw, because both
         * lists use a non-null assertion on that id.
         */
        constructor(dataList: List<LocalDailyCouponItem>
                    ,tag:String?
                    ,marketCaptions: List<GenericEventMarketCaptionsModel>?
                    ,betViewKey: String?
                    ,
        ) : this(

                // one entry per event, ordered by time
                dataList.asSequence().sortedBy {

                        it.time
                }.map {
                        DailyCouponLeagueModel(
                                marketViewId = it.competitionMarketViewId!!,
                                events = listOf(it)
                        )
                }.toList(),


               // events grouped by market view, each group ordered by start time then bet context id
               dataList.groupBy {
                        // groupBy keeps keys in first-appearance order, but the sort further down
                        // sets the final order of the groups.
                        it.competitionMarketViewId
                }.map {

                        DailyCouponLeagueModel(
                                marketViewId = it.key!!,
                                events = it.value.sortedWith { item, item1 ->
                                if(item?.startDateTimeUnix == item1?.startDateTimeUnix){
                                   // Equal start times fall back to ascending eventBetContextId;
                                   // for example (start 100, id 7), (100, 3), (50, 9) end up as
                                   // 50/9, 100/3, 100/7.
                                   return@sortedWith if((item?.eventBetContextId ?: 0) < (item1?.eventBetContextId ?: 0)) -1 else 1

                                }else {
                                        // A null start time counts as 0, so that item sorts before
                                        // any positive timestamp.
                                        return@sortedWith if ((item?.startDateTimeUnix
                                                        ?: 0) < (item1?.startDateTimeUnix ?: 0)
                                        ) -1 else 1
                                }
                                }
                        )

                // groups ordered by the first known competition ordering, then by market view id
                }.sortedWith { comma, other ->
                       val firstComma =  comma.events.firstOrNull { it.competitionOrdering != null  }?.competitionOrdering
                       // Each group's events are already sorted by start, so this takes the
                       // ordering of the earliest event that has one.
                       val firstOrNull =  other.events.firstOrNull { it.competitionOrdering != null  }?.competitionOrdering
                        // Otherwise the lower ordering goes first, and a missing one counts as 0,
                        // so a group with none sorts before a group with ordering 2.
                        val sameValue = firstComma == firstOrNull
                        // Equal orderings, including both being missing, are broken by ascending
                        // marketViewId.
                        return@sortedWith if(sameValue)
                                if(comma.marketViewId < other.marketViewId) -1 else 1
                        else
                                if((firstComma ?: 0 ) < (firstOrNull ?: 0)) -1 else 1
                } ,tag,marketCaptions,betViewKey
        )
}
