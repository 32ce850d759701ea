/*
 * Same call as LocationRequest but on the "v2" path segment, and all three constructor values are
 * public; the timestamp is merged into the default URL parameters and setters drop assigned
 * values.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class LocationRequestV2(
    val contetGroupId: Int,
    val marketGroupId: Int,
    val timeStamp: String?
) : NoviRequest() {
    override var method : NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}

    override var path : String
        get() = "marketviews/location/v2/$contetGroupId/$marketGroupId"
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            val urlParams = defaultUrlParams
            urlParams["timestamp"] = timeStamp?:""
            return urlParams
        }
        set(value) {}

    override val baseUrl : String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    override var convertingPascalToCamel: Boolean
        get() = false
        set(value) {}
}
