/*
 * Holds one limit's period, reached state, step and Int amounts; the map constructor reads keys
 * exactly as given, with no capitalization.
 */
package norbevel.novi.sportsbook.models.limits

import com.google.gson.internal.LinkedTreeMap

class LimitNotificationModel(
    var limitPeriod: String?,
    var reached: Boolean? = false,
    var reachedStep: Double?,
    var value: Int?,
    var playedValue: Int?,
    var remainingValue: Int?,
) {
    /**
     * Missing keys give null, even for reached, because its false default applies only when the
     * argument is omitted.
     */
    constructor(data: LinkedTreeMap<String, Any?>) : this(
        limitPeriod = data["LimitPeriod"] as? String?,
        reached = data["Reached"] as? Boolean?,
        reachedStep = data["ReachedStep"] as? Double?,
        value = (data["Value"] as? Double)?.toInt(),
        playedValue = (data["PlayedValue"] as? Double)?.toInt(),
        remainingValue = (data["RemainingValue"] as? Double)?.toInt(),
    )
}
