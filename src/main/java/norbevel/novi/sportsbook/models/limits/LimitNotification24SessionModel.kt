/*
 * Builds a session limit notification from explicit values or from a string-keyed map, converting
 * its nested SessionInfo map into a LimitNotificationModel after capitalizeFirstKeyLetter runs
 * over it.
 */
package norbevel.novi.sportsbook.models.limits

import com.google.gson.internal.LinkedTreeMap
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter

class LimitNotification24SessionModel {
    var type: String? = null
    var userId: String? = null
    /**
     * Never null; a missing SessionInfo yields a model whose fields are all null.
     */
    var sessionInfo: LimitNotificationModel

    constructor(type: String? = null, userId: String? = null, sessionInfo: LimitNotificationModel) {
        this.type = type
        this.userId = userId
        this.sessionInfo = sessionInfo
    }

    constructor(data: LinkedTreeMap<String, Any?>) {
        this.type = data["Type"] as? String
        this.userId = data["UserId"] as? String

        // Value accepts any Number, but PlayedValue and RemainingValue accept only a Double, so an
        // Int there becomes null.
        val sessionInfo = (data["SessionInfo"] as? LinkedTreeMap<String, Any?>)?.capitalizeFirstKeyLetter()
        // Value, played and remaining values are truncated to Int, e.g. 12.9 becomes 12.
        this.sessionInfo = LimitNotificationModel(
            limitPeriod = sessionInfo?.get("LimitPeriod") as? String?,
            reached = sessionInfo?.get("Reached") as? Boolean?,
            reachedStep = sessionInfo?.get("ReachedStep") as? Double?,
            value = (sessionInfo?.get("Value") as? Number)?.toInt(),
            playedValue = (sessionInfo?.get("PlayedValue") as? Double)?.toInt(),
            remainingValue = (sessionInfo?.get("RemainingValue") as? Double)?.toInt()
        )
    }
}
