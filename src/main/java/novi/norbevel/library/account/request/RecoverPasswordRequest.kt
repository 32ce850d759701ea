/*
 * Describes a POST that starts password recovery, sending both the username and the email in the
 * JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class RecoverPasswordRequest(
    private val username: String,
    private val email: String
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    /**
     * RecoverSecurityQuestionRequest uses this same path, but reaches it with GET instead.
     */
    override var path: String = "useraccount/recover-password"

    override var body: String?
        get() = JsonObject()
            .apply {
                addProperty("username", username)
                addProperty("email", email)
            }.toString()
        set(_) {}

}
