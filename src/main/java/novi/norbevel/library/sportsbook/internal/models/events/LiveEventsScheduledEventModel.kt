/*
 * Carries one scheduled event as Gson decodes it. The raw additionalCaptions JSON sits in a
 * private field mapped from the "additionalCaptions" key, and is reached only through the computed
 * property.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel

/**
 * An event of the live schedule, shown before it goes live.
 */
data class LiveEventsScheduledEventModel(
    val betContextId: Int = -1,
    val startTime: String = "",
    val isMatchZeroOdd: Boolean = false,
    val hasBetContextInfo: Boolean = false,
    val regionCaption: String? = "",
    val competitionCaption: String? = "",
    val liveStreamingCountries: String? = "",
    val sportradarMatchId: Int? = null,
    val markets: List<EventsMarketOddsModel?> = emptyList(),
    @SerializedName("additionalCaptions")
    private val additionalCaptionsJson: JsonElement? = null
) {
    /**
     * Builds a new EventCaptionTypes on every read; it is null when the field was absent.
     */
    val additionalCaptions: EventCaptionTypes?
        get() = additionalCaptionsJson?.let { EventCaptionTypes(it) }
}
