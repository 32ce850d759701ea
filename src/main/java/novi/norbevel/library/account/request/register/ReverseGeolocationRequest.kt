/*
 * Builds a POST that sends a single address string as {"address": data} to the reverse-geolocation
 * path.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class ReverseGeolocationRequest(
    val data: String
) : NoviRequest() {
    /**
     * This class does not override sessionLess, unlike ReverseAddressRequest, so it keeps whatever
     * NoviRequest provides.
     */
    override var path = "account-api/reverse-geolocation"

    override var body: String?
        get() = with(JsonObject()) {
            addProperty("address", data)
            toString()
        }
        set(_) = Unit

    override var method: Method
        get() = Method.POST
        set(_) = Unit
}
