/*
 * Builds the POST request that asks for a verification code to be sent again, carrying the code
 * type and an optional reason.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class ResendVerificationCodeRequest(
    private val codeType: String,
    private val reason: VerificationReason?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/post-registration/resend-verification-code"

    override var body: String?
        get() = with(JsonObject()) {
            codeType.let { addProperty("codeType", it) }
            // The reason is sent as its value property and is left out when reason is null.
            reason?.let { addProperty("reason", it.value) }
            toString()
        }
        set(_) = Unit
}
