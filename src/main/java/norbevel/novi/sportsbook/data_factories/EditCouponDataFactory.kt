/*
 * Turns a coupon menu into the rows for the coupon league editing screen. Each menu item becomes a
 * league model flagged by whether its market view group is selected. The leagues are split into
 * popular, with-region and without-region lists, optionally filtered by search text, and then
 * assembled with section headers, a footer and a leading search row into one list of mixed row
 * types. The lambda fields hold no state, so every call starts fresh.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEmptyViewBinderModel
import norbevel.novi.utils.filterIf
import norbevel.novi.sportsbook.utils.extensions.normalize
import novi.norbevel.library.extensions.mutableListWithCapacity
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel
import java.util.Locale

class EditCouponDataFactory {

    private val filterCaption: (CouponLeagueModel) -> (String?) = { model -> model.caption }
    private val filterRegion: (CouponLeagueModel) -> (String?) = { model -> model.regionCaption }
    /**
     * Lowercases and normalizes the first text, then checks that it contains the second, ignoring
     * case; a null second becomes "", which every non-null result contains, while a null normalize
     * result gives false.
     */
    private val filterAction: (Pair<String, String?>) -> Boolean = { pair ->
        pair.first
            .lowercase(Locale.ROOT)
            .normalize()
            ?.contains(pair.second ?: "", ignoreCase = true) == true
    }

    /**
     * A null item still yields a model whose fields are all null. isInSelection is true when the
     * item's group id is in the list, including a null id when the list holds null.
     */
    private fun couponLeagueModelTransformation(selectedMarketViewId: List<Int?>): (CouponMenuItemModel?) -> CouponLeagueModel {
        return { model ->
            CouponLeagueModel(
                marketViewGroupId = model?.marketViewGroupId,
                isPopular = model?.isPopular,
                caption = model?.caption,
                regionId = model?.regionId,
                regionCaption = model?.regionCaption,
                regionImageId = model?.imageId,
                isInSelection = model?.marketViewGroupId in selectedMarketViewId,
                marketViewGroupSysName = model?.marketViewGroupSysname,
                displayType = model?.displayType

            )
        }
    }

    fun convertData(
        data: CouponMenuModel,
        selectedMarketViewId: List<Int?>,
        filteredText: String?,
        isInSearchMode: Boolean = false
    ): MutableList<Any> {
        val finalData = arrayListOf<Any>()
        val itemListSize = data.items.size
        // The with-region list is presized to the full item count because it may receive every
        // item.
        val (leaguesWithRegion, leaguesWithoutRegion) = mutableListWithCapacity<CouponLeagueModel>(itemListSize) to arrayListOf<CouponLeagueModel>()
        // A popular league is also added to one of the region lists, so outside search mode it
        // appears both under the popular header and in the main list.
        val popularLeagues = mutableListWithCapacity<CouponLeagueModel>(itemListSize / 2)

        val filter = filteredText?.normalize()
        data
            .items
            .forEach {
                val model = couponLeagueModelTransformation(selectedMarketViewId)(it)
                if (model.regionCaption.isNullOrEmpty()) {
                    leaguesWithoutRegion.add(model)
                } else {
                    leaguesWithRegion.add(model)
                }
                if (model.isPopular == true) {
                    popularLeagues.add(model)
                }
            }

        if (!isInSearchMode && popularLeagues.isNotEmpty()) {
            finalData.add(TitleCouponModel(R.string.popular_searchs))
            finalData.addAll(popularLeagues)
        }

        // Filtering needs search mode and at least three characters. For example, "ab" in search
        // mode shows every league unfiltered, under the all-leagues header.
        val shouldFilter = isInSearchMode && filter != null && filter.isNotEmpty() && filter.length >= 3

        // Only leagues with a region are sorted, by normalized region caption; leagues without a
        // region follow in menu order.
        var itemsList = leaguesWithRegion
            .asSequence()
            .filterIf(shouldFilter, filterAction, filterCaption, filterRegion, filter)
            .sortedBy { it.regionCaption?.normalize() }
            .toMutableList()

        itemsList.addAll(
            leaguesWithoutRegion
                .asSequence()
                .filterIf(shouldFilter, filterAction, filterCaption, filterRegion, filter)
                .toMutableList()
        )

        // Only the empty-view branch clears this flag. That branch is reached only when no popular
        // header was added and there are no items, so a filtered search with no results still
        // keeps the search row.
        var shouldShowSearchView = true
        // The first condition that holds decides the section header or the empty view
        listOf<Pair<(ArrayList<Any>) -> Boolean, (ArrayList<Any>) -> Any?>>(
            { _: ArrayList<Any> -> itemsList.isNotEmpty() && shouldFilter} to { finalDataAux: ArrayList<Any> -> finalDataAux.add(TitleCouponModel(R.string.results_search_prelive)) },
            { _: ArrayList<Any> -> itemsList.isEmpty() && shouldFilter} to { finalDataAux: ArrayList<Any> -> finalDataAux.add(TitleCouponModel(R.string.search_message_no_results)) },
            { _: ArrayList<Any> -> itemsList.isNotEmpty()} to { finalDataAux: ArrayList<Any> -> finalDataAux.add(TitleCouponModel(R.string.coupon_all_leagues)) },
            {finalDataAux: ArrayList<Any> -> finalDataAux.isEmpty() && itemsList.isEmpty()} to { finalDataAux: ArrayList<Any> ->
                getEmptyView().invoke(finalDataAux)
                shouldShowSearchView = false
            }
        ).firstOrNull { (condition, _) ->
            condition(finalData)
        }?.let { (_, onConditionMet) ->
            onConditionMet.invoke(finalData)
        }

        // Items always follow whichever header was chosen above.
        finalData.addAll(itemsList)

        GenericConfigCountryFooterManager
            .getFooterSection(false)
            .invoke(finalData)

        if (shouldShowSearchView) {
            // Inserted at index 0 after everything else, so the search row sits above the popular
            // section and all headers.
            finalData.add(0, SearchCouponModel(isInSearchMode, filteredText))
        }

        return finalData
    }

    /**
     * Returns a lambda that appends the informational empty-state row and hands back the same
     * list.
     */
    private fun getEmptyView(): (MutableList<Any>) -> MutableList<Any> {
        return { featuredEvents ->
            featuredEvents.add(
                PreLiveEmptyViewBinderModel(
                    title = R.string.pre_live_empty_view_title,
                    subtitle = R.string.pre_live_empty_view_subtitle,
                    icon = R.drawable.ic_info_blue_new
                )
            )
            featuredEvents
        }
    }

    /**
     * Passes an empty selection list, so every item with a non-null group id is unselected. No
     * grouping, filtering or sorting is done.
     */
    fun convertDataForPopular(data: CouponMenuModel): MutableList<CouponLeagueModel> = data
        .items
        .asSequence()
        .map { couponModel -> couponLeagueModelTransformation(emptyList()).invoke(couponModel) }
        .toMutableList()
}
