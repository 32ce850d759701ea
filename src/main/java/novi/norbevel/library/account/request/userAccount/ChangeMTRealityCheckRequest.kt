/*
 * Posts a new MT reality-check interval to useraccount/ChangeMTRealityCheckInterval as a one-key
 * JSON body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class ChangeMTRealityCheckRequest(private val realityCheckInterval: String): NoviRequest() {
    override var path: String = "useraccount/ChangeMTRealityCheckInterval"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // The interval is sent as the string passed in, under mtRealityCheckInterval, with no
            // parsing or range check.
            json.addProperty("mtRealityCheckInterval", realityCheckInterval)
            return json.toString()
        }
        set(value) {}
}
