/*
 * Wraps a JSON object built by the caller as the body of a POST to the geolocation path, with
 * sessionLess set to true.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class ReverseAddressRequest(private var data: JsonObject) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/geolocation"
    /**
     * Reports true on every read, and the setter ignores assignments.
     */
    override var sessionLess: Boolean
        get() = true
        set(_) = Unit

    /**
     * The object is serialized at read time, so changes made to the same JsonObject after
     * construction show up on the next read.
     */
    override var body: String?
        get() = data.toString()
        set(_) {}
}
