/*
 * Fetches the session by GET, with lockService set by the caller and query parameters taken from
 * the inherited defaults plus lang when given.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SessionRequest(private var lang: String?, override var lockService: Boolean): NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "useraccount/session"

    override var queryParameter: Map<String, String>?
        get() {
            // Working on a clone means that putting lang does not change the inherited
            // defaultUrlParams map shared with later reads.
            var params = defaultUrlParams.clone() as HashMap<String, String>
            var langParam = lang ?: return params
            params.put("lang", langParam)
            return params
        }
        set(value) {}

}
