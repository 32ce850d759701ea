/*
 * Builds a limit notification from a Gson-parsed map. Type and UserId are read at the top level,
 * and the session fields come from the nested Info map. Every read is a safe cast, so a missing or
 * wrongly typed entry gives null instead of throwing.
 */
package norbevel.novi.sportsbook.models.limits

import com.google.gson.internal.LinkedTreeMap
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter

class AvailabilityLimitsNotificationModel(
    var type: String? = null,
    var userId: String? = null,
    var sessionInfo: LimitNotificationModel
) {
    /**
     * The amounts arrive as Double and are truncated by toInt, so 150.7 becomes 150, while
     * ReachedStep stays a Double.
     */
    constructor(data: LinkedTreeMap<String, Any>) : this(
        type = data["Type"] as? String,
        userId = data["UserId"] as? String,
        sessionInfo = LimitNotificationModel(
            limitPeriod = infoValue(data, "LimitPeriod") as? String,
            reached = infoValue(data, "Reached") as? Boolean,
            reachedStep = infoValue(data, "ReachedStep") as? Double,
            value = (infoValue(data, "Value") as? Double)?.toInt(),
            playedValue = (infoValue(data, "PlayedValue") as? Double)?.toInt(),
            remainingValue = (infoValue(data, "RemainingValue") as? Double)?.toInt()
        )
    )

    private companion object {
        // Looks up a key in the "Info" map after its keys are capitalized
        @Suppress("UNCHECKED_CAST")
        private fun infoValue(data: Map<String, Any>, key: String): Any? {
            // This runs once per session field, so Info is read and its keys are capitalized six
            // times; a missing Info entry makes every session field null.
            val infoMap = data["Info"] as? LinkedTreeMap<String, Any> ?: return null
            val facadeMap = infoMap.capitalizeFirstKeyLetter() as? Map<String, Any> ?: return null
            return facadeMap[key]
        }
    }
}
