/*
 * GET sent to the caller's URL as the base; the path and session setting come from NoviRequest.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class HorseLiveStreamRequest(private val url: String) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var baseUrl: String
        get() = url
        set(value) {}

}
