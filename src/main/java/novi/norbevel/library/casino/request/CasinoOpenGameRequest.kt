/*
 * Holds a game's domain and path and joins them into a launch URL, with the session access token
 * appended as a query parameter.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.response.SessionAccessTokenResponse

class CasinoOpenGameRequest(
    private val domainUrl: String,
    private val gameUrl: String,
    private val userAccessTokenResponse: SessionAccessTokenResponse,
) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() = gameUrl
        set(value) {}

    override var baseUrl: String
        get() = domainUrl
        set(value) {}

    /**
     * Only one leading slash is stripped and no separator is added, so domain d/ with path /g/1
     * and token t gives d/g/1?sessionAccessToken=t.
     */
    fun constructUrl(): String =
        baseUrl + path.removePrefix("/") + "?sessionAccessToken=" + userAccessTokenResponse.accessToken
}
