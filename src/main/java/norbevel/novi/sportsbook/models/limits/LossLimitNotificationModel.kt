/*
 * Builds a loss limit notification from a string-keyed map holding Type, UserId and a Limits list,
 * turning each list entry into a LimitNotificationModel after capitalizeFirstKeyLetter runs over
 * it.
 */
package norbevel.novi.sportsbook.models.limits

import com.google.gson.internal.LinkedTreeMap
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter

class LossLimitNotificationModel(
    var type: String? = null,
    var userId: String? = null,
    var limits: List<LimitNotificationModel>? = null,
) {
    /**
     * A missing or non-list Limits leaves limits null rather than empty.
     */
    constructor(data: LinkedTreeMap<String, Any?>) : this(
        type = data["Type"] as? String?,
        userId = data["UserId"] as? String?,
        limits = (data["Limits"] as? ArrayList<LinkedTreeMap<String, Any?>>)?.map {
            val limit = it.capitalizeFirstKeyLetter()
            // An Int step of 2 becomes 2.0, while amounts that are not a Double, such as an Int,
            // become null.
            LimitNotificationModel(
                limitPeriod = limit["LimitPeriod"] as? String?,
                reached = limit["Reached"] as? Boolean,
                // the step may arrive either as an Int or as a Double
                reachedStep = (limit["ReachedStep"] as? Int)?.toDouble() ?: limit["ReachedStep"] as? Double,
                value = (limit["Value"] as? Double)?.toInt(),
                playedValue = (limit["PlayedValue"] as? Double)?.toInt(),
                remainingValue = (limit["RemainingValue"] as? Double)?.toInt()
            )
        }
    )
}
