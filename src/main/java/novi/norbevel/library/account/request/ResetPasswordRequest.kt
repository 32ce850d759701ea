/*
 * Sends a POST to the password-change path whose JSON body carries the old, new and repeated
 * password as three string fields, built fresh on each read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class ResetPasswordRequest(
    private val oldPassword: String,
    private val newPassword: String,
    private val repeatPassword: String
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * Unlike method, path is a plain stored property, so a value assigned to it replaces the
     * endpoint.
     */
    override var path: String = "useraccount/change-password"

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("oldPassword", oldPassword)
            json.addProperty("newPassword", newPassword)
            json.addProperty("repeatPassword", repeatPassword)
            return json.toString()
        }
        set(value) {}

}
