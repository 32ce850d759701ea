/*
 * Builds a POST request to account-api/update-email-info whose JSON body carries the email, sent
 * as an empty string when the email is null.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class UpdateEmailDataRequest(private val email: String?): NoviRequest() {
    override var path: String = "account-api/update-email-info"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("email", email ?: "")
            return json.toString()
        }
        set(value) {}
}
