/*
 * Builds the POST that triggers verification after registration, with a JSON body that holds only
 * the optional reason.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class SendVerificationRequest(private val reason: VerificationReason?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/post-registration/send-verification"

    override var body: String?
        get() = with(JsonObject()) {
            reason?.let { addProperty("reason", it.value) }
            // With a null reason the body is the empty object {}, not an empty string.
            toString()
        }
        set(_) = Unit
}
