/*
 * Holds one event's bet-view summary fields, where -1 and empty strings mark values that are not
 * set.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.JsonObject

open class GenericEventsBetViewItemModel {

    val eventBetContextId: Int = -1

    val startTime: String = ""

    val path: String = ""

    val numMarkets: Int = -1

    var startDate: String = ""

    val isLive: Boolean = false

    var isMatchZeroOdd: Boolean = false

    var hasBetContextInfo: Boolean = false

    val additionalCaptions : JsonObject? = null

    /**
     * Wraps the nullable additionalCaptions object in a new EventCaptionTypes on each call.
     */
    fun getAdditionalCaptionTypes() = EventCaptionTypes(additionalCaptions)
}
