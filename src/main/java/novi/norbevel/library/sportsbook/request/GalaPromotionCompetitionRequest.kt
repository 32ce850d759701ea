/*
 * GET to a URL supplied by the caller, with an empty path and headers and the username as the user
 * query parameter; null values become empty strings.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class GalaPromotionCompetitionRequest(url: String?, username: String?) : NoviRequest() {
    override var method: Method = Method.GET

    override var baseUrl: String = url ?: ""
    override var path: String = ""

    override var header: Map<String, String>? = mutableMapOf()
    override var queryParameter: Map<String, String>? = mutableMapOf("user" to username.orEmpty())
}
