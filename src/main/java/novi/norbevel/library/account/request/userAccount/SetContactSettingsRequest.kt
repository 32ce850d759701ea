/*
 * Posts the email, phone and SMS contact choices to useraccount/change-contact-settings as JSON
 * booleans.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SetContactSettingsRequest(private val email: Boolean?, private val phone: Boolean?, private val sms: Boolean?): NoviRequest() {
    override var path: String = "useraccount/change-contact-settings"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // Each flag is nullable and passed to addProperty as is, so a null is not turned into
            // false here.
            json.addProperty("email", email)
            json.addProperty("phone", phone)
            json.addProperty("sms", sms)
            return json.toString()
        }
        set(value) {}
}
