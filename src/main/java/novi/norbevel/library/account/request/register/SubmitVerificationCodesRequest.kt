/*
 * Builds the POST that submits the SMS and email verification codes after registration, with an
 * optional reason.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class SubmitVerificationCodesRequest(
    private var smsCode: String?,
    private val emailCode: String?,
    private val reason: VerificationReason?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/post-registration/submit-verification-codes"

    override var body: String?
        get() = with(JsonObject()) {
            // Both code keys are sent even when null, while reason is left out when null. For
            // example, smsCode null, emailCode "1234" and reason null give
            // {"smsCode":null,"emailCode":"1234"}.
            addProperty("smsCode", smsCode)
            addProperty("emailCode", emailCode)
            reason?.let { addProperty("reason", it.value) }
            toString()
        }
        set(_) = Unit
}
