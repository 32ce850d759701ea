/*
 * Collects coupon market views and groups them into lists keyed by an integer id, for an
 * edit-coupon screen to show. transformData has to run first: it fills the grouping map and the
 * queues of competition and category ids that the getNext methods later pop from the front.
 * handleCompetitionData and handleEventData then replace a key's whole group with one fetched
 * detail model. handleCompetitionData reads the coupons that transformData stored to copy an end
 * date across. Nothing here clears the collections, so state builds up across calls.
 */
package novi.norbevel.library.sportsbook.pages

import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponViewSelectionsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class EditCouponPage {

    /*
    MapOfData is a map  because events are all
    grouped by their competition id.
     */
    private var mapOfDataMap : MutableMap<Int, MutableList<EditCouponModel>> = mutableMapOf()
    /**
     * Every non-null model passed to transformData, in arrival order; handleCompetitionData
     * searches this list by betContextId.
     */
    private val mapOfCoupon : MutableList<CouponMarketViewModel> = mutableListOf()
    /**
     * Category ids queued only when a COMPETITION_EVENTS id is first seen; getNextCateogiries
     * hands them out five at a time.
     */
    private val mapOfCategoriesList = mutableListOf<Int>()
    /**
     * betContextIds of COMPETITION models, popped one at a time by getNextCompetition.
     */
    private val mapOfCompetition = mutableListOf<Int>()
    private val mapOfEvents = mutableListOf<CouponMarketViewModel>()

    /**
     * Returns the map object itself, so callers see later changes made by the handle methods.
     */
    fun getMapOfData() : Map<Int, MutableList<EditCouponModel>> {
        return mapOfDataMap
    }

    fun getMapOfCategories() :MutableList<Int> {
        return mapOfCategoriesList
    }

    /**
     * Calling this twice with the same data appends every model again, to mapOfCoupon and to the
     * EVENT and default groups.
     */
    fun transformData(data: CouponViewSelectionsModel) {
        for (model in data.marketViews) {
            if (model == null) continue
            model.calcCompositeId()
            mapOfCoupon.add(model)
            when (model.marketViewType) {
                // models without a type are only kept in mapOfCoupon
                null -> {}
                "COMPETITION" -> model.betContextId?.let {mapOfCompetition.add(it)}
                "EVENT" -> {
                    // EVENT models are grouped under their competition's id; for example, two
                    // events with competitionMarketViewId 7 give mapOfDataMap[7] = [first,
                    // second].
                    model.competitionMarketViewId?.let {
                        val tempArray = mutableListOf<EditCouponModel>()

                        // The old group is copied into a new list and that list is stored, so the
                        // key ends up holding a new list object.
                        if (mapOfDataMap.keys.contains(it)) {
                            tempArray.addAll(mapOfDataMap[it] ?: mutableListOf())
                        }

                        tempArray.add(model)

                        mapOfDataMap[it] = tempArray
                    }
                }
                "COMPETITION_EVENTS" -> {
                    // A key is only set the first time its id is seen: the id is queued as a
                    // category and the model becomes the group's only entry. A repeated id, or one
                    // already filled by an EVENT model, is ignored.
                    model.marketViewId?.let {
                        if (!mapOfDataMap.keys.contains(it)) {
                            mapOfCategoriesList.add(it)
                            mapOfDataMap[it] = mutableListOf(model)
                        }
                    }

                }
                else -> {
                    // Any other type is grouped under its own marketViewId and appended in the
                    // same way as the EVENT branch.
                    model.marketViewId?.let {
                        val tempArray = mutableListOf<EditCouponModel>()

                        if (mapOfDataMap.keys.contains(it)) {
                            tempArray.addAll(mapOfDataMap[it] ?: mutableListOf())
                        }

                        tempArray.add(model)

                        mapOfDataMap.put(it,tempArray)
                    }
                }
            }

        }

    }

    /**
     * Whatever was stored under data.betContextId is replaced by this model alone. If a stored
     * coupon has the same betContextId, its endDate (or an empty string) becomes timeSpan; if none
     * matches, timeSpan is left unchanged.
     */
    internal fun handleCompetitionData(data : CompetitionMarketViewModel)  {

        val couponModel = mapOfCoupon.firstOrNull{
            it.betContextId == data.betContextId
        }

        couponModel?.let {
            data.calcCompositeId()
            data.timeSpan = it.endDate ?: ""
        }
        mapOfDataMap[data.betContextId] = mutableListOf(data)
    }

    /**
     * Replaces the whole group under marketViewId with this single event, dropping entries that
     * transformData grouped there.
     */
    internal fun handleEventData(data : EventMarketViewModel)  {
        mapOfDataMap[data.marketViewId] = mutableListOf(data)
    }


    val isEmpty : Boolean
        get() = mapOfDataMap.isEmpty()

    /**
     * mutableMapOf keeps insertion order, so the groups come out in the order their keys were
     * first added.
     */
    fun getListOfData() : MutableList<EditCouponModel> {
        val data = mutableListOf<EditCouponModel>()

        val values = mapOfDataMap.values

        for (list in values) {
            data.addAll(list)
        }
        return data
    }


    /**
     * Returns 0 when the queue is empty, so 0 means there is no further competition.
     */
    internal fun getNextCompetition() : Int {
        return if (mapOfCompetition.isEmpty()) 0 else {
            mapOfCompetition.removeAt(0)
        }
    }

    internal fun getNextEvent() : CouponMarketViewModel? {
        return if (mapOfEvents.isEmpty()) null else {
            mapOfEvents.removeAt(0)
        }
    }

    /**
     * Takes up to five ids from the front; for example, 7 queued give 5 now, 2 on the next call,
     * then an empty list.
     */
    internal fun getNextCateogiries() : List<Int> {
        val temp: List<Int> = if (mapOfCategoriesList.isEmpty()) {
            listOf()
        } else {
            val new = mapOfCategoriesList.take(5)
            mapOfCategoriesList.removeAll(new)
            new
        }
        return temp
    }


}
