/*
 * Posts a JSON object built by the caller, unchanged, to the submit-address path.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class SubmitAddressRequest(private var data: JsonObject) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "account-api/submit-address"

    /**
     * The body is serialized on each read, so it reflects later changes to the same JsonObject,
     * and the setter ignores assignments.
     */
    override var body: String?
        get() = data.toString()
        set(_) {}
}
