/*
 * Builds a POST to useraccount/reversegeolocation whose body is a JSON object with the given
 * address under the key "address".
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class AddressRequestReverseGeolocation(private val address: String?): NoviRequest() {
    override var path = "useraccount/reversegeolocation"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * The body is rebuilt from the address on every read, and assigning a body has no effect.
     */
    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("address", address)
            return json.toString()
        }
        set(value) {}
}
