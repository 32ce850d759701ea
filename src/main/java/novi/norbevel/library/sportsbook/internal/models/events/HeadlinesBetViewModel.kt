/*
 * Holds one headline bet view: captions, start time, bet items, location path, market tags and a
 * raw live-data element. The raw element is turned into a typed live-data object on first request
 * and then cached. getLiveData and isLive both read that same raw element.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.GenericHeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem
import novi.norbevel.library.sportsbook.utils.CommonUtils

open class HeadlinesBetViewModel : GenericHeadlinesBetViewModel() {

    val title: String = ""
    val marketViewGroupId: Int = -1
    val betContextId: Int = -1
    val path: String = ""
    val startTime: String = ""
    val competitor1Caption: String = ""
    val competitor2Caption: String = ""
    val betItems: List<BetItem> = listOf()
    val pathLocations: List<MarketViewLocationPathItem> = listOf()
    val liveStreamingCountries: String = ""
    val marketTags: List<MarketTagItem> = listOf()

    private var liveFlag = false
    private var liveData: JsonElement? = null

    /**
     * The marketId of the current market.
     */
    var marketId: Long? = null
        private set

    /**
     * The metadata of the current market.
     */
    var metadata: MetaDataItem? = null
        private set


    var localLiveData: GenericEventLiveData? = null
    /**
     * Only the first successful call converts: it passes the lowercased display format (empty when
     * absent) and the raw element to CommonUtils.handleLiveDataResponse, then stores the result in
     * localLiveData. A null result is not stored, so the next call tries the conversion again.
     */
    fun getLiveData(): GenericEventLiveData? {
        return localLiveData ?: CommonUtils.handleLiveDataResponse(
            (displayFormat ?: "").lowercase(),
            liveData
        )
            .also { localLiveData = it }
    }

    fun setLive(isLive: Boolean) {
        liveFlag = isLive
    }

    // Live state is derived from the received live data only
    fun isLive() = liveData != null && !liveData!!.isJsonNull

}
