/*
 * Holds a content key, content type and timestamp, built either directly or from a Gson string
 * map.
 */
package novi.norbevel.library.sportsbook.response

import com.google.gson.internal.LinkedTreeMap

data class TimeStampResponse(
    val contentKey: String?,
    val contentType: String?,
    val timestamp: String?,
) {
    /**
     * The capitalized key wins and the lower-camel key is the fallback; if neither is present, the
     * field is null.
     */
    constructor(data: LinkedTreeMap<String, String>) : this(
        contentKey = data["ContentKey"] ?: data["contentKey"],
        contentType = data["ContentType"] ?: data["contentType"],
        timestamp = data["Timestamp"] ?: data["timestamp"],
    )

}
