/*
 * Builds a POST request to the reality-check update endpoint that sends the given key as
 * "userChoice".
 */
package novi.norbevel.library.casino.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class CasinoGameRealityCheckUpdateRequest(private val key: String?) : NoviRequest() {

    override var path: String = "/useraccount/RealityCheckUpdate"

    override var method: Method
        get() = Method.POST
        set(_) {}

    /**
     * The body is rebuilt on every read, and a null key is sent as JSON null rather than left out.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("userChoice", key)
        }.toString()
        set(_) {}

}
