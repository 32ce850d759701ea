/*
 * Posts email, phone code and mobile number to account-api/generate-password-reset-token as a flat
 * JSON object built on each read of body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class GeneratePasswordResetTokenRequest(
    private val email: String,
    private val phoneCode: String,
    private val mobileNumber: String
): NoviRequest() {
    override var path: String = "account-api/generate-password-reset-token"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            // All three values are non-null parameters, so each key is always written, even when
            // its string is empty.
            val json = JsonObject()
            json.addProperty("email", email)
            json.addProperty("phoneCode", phoneCode)
            json.addProperty("mobileNumber", mobileNumber)
            return json.toString()
        }
        set(value) {}
}
