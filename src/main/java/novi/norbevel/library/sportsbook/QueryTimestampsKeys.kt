/*
 * Holds one content key, type and timestamp; the map constructor turns missing entries into empty
 * strings rather than null.
 */
package novi.norbevel.library.sportsbook

import com.google.gson.internal.LinkedTreeMap

data class QueryTimestampsKeys(
    val ContentKey: String?,
    val ContentType: String?,
    val Timestamp: String? = null,
) {
    constructor(data: LinkedTreeMap<String, String>) : this(
        data["ContentKey"] ?: "",
        data["ContentType"] ?: "",
        data["Timestamp"] ?: ""
    )
}
