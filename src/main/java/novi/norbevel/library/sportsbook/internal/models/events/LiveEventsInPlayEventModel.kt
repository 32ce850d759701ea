/*
 * Holds one in-play event as Gson decodes it. additionalCaptions and liveData are kept as raw JSON
 * and converted later. The caption wrapper is rebuilt on every read. liveData_2 stays null until
 * handleLiveData runs, which LiveEventsInPlayMarketViewModel.calcCompositeId does for every event.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem
import novi.norbevel.library.sportsbook.utils.CommonUtils

/**
 * A running event: its markets and its raw live data, which handleLiveData parses into liveData_2
 * by the event's sysname.
 */
data class LiveEventsInPlayEventModel(
    val betContextId: Int? = -1,
    val eventSysname: String? = "",
    val isLive: Boolean = false,
    val hasBetContextInfo: Boolean = false,
    val liveStreamingCountries: String? = "",
    val markets: List<EventsMarketOddsModel?> = emptyList(),
    val metadata: MetaDataItem? = null,
    val liveData: JsonElement? = null,
    @SerializedName("additionalCaptions")
    private val additionalCaptionsJson: JsonElement? = null,
    val isHighlighted: Boolean? = null
) {
    val additionalCaptions: EventCaptionTypes?
        get() = additionalCaptionsJson?.let { EventCaptionTypes(it) }

    /**
     * Only handleLiveData writes this, and each call replaces the previous parse.
     */
    var liveData_2: GenericEventLiveData? = null
        private set

    /**
     * The message type decides how CommonUtils parses the JSON; a null liveData is passed through
     * to it unchanged.
     */
    fun handleLiveData(messageType: String?) {
        liveData_2 = CommonUtils.handleLiveDataResponse(messageType, liveData)
    }
}
