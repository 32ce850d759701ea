/*
 * Describes a sessionless GET call for one pre-live event, with an optional alias path segment and
 * an optional timestamp query value added to the default URL parameters.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.utils.CommonUtils

class PreLiveEventRequest(private val sport: Int, private val betContextId: Int, private val alias: String?, private val timeStamp: String? = null)
    : NoviRequest() {

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl
    override var path: String
        get() {
            return  if (!CommonUtils.isEmptyOrNull(alias))
                        "marketviews/event/$sport/$betContextId/$alias"
                    else
                        "marketviews/event/$sport/$betContextId"
        }
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            val params = defaultUrlParams
            // Unlike the location requests, a null timestamp adds no key at all.
            timeStamp?.let { params["timestamp"] = it }
            return params
        }
        set(value) {}
    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
