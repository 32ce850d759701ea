/*
 * Posts a password reset token to account-api/peek-password-reset-token in a one-key JSON body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class PeekPasswordResetTokenRequest(private val passwordresettoken: String?): NoviRequest() {
    override var path: String = "account-api/peek-password-reset-token"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // The key is lowercase passwordresettoken here, and a null token is handed to
            // addProperty unchanged rather than replaced by an empty string.
            json.addProperty("passwordresettoken", passwordresettoken)
            return json.toString()
        }
        set(value) {}
}
