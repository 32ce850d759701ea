/*
 * Carries a live update for one bet context as raw JSON and converts it on demand into typed
 * GenericEventLiveData through CommonUtils.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.JsonElement
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.utils.CommonUtils

data class OpenBetsLiveDataModel(
        val betContextId: Int? = -1,
        val eventSysname: String? = null,
        val model: JsonElement? = null
) {
    private var liveData: GenericEventLiveData? = null
    fun getLiveData() = liveData

    /**
     * getLiveData stays null until this runs; each call overwrites the previous result.
     */
    internal fun handleLiveData(messageType: String?) {
        liveData = CommonUtils.handleLiveDataResponse(messageType, model)
    }
}
