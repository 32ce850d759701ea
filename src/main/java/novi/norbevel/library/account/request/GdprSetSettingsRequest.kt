/*
 * Builds a POST that changes two GDPR settings, sending profileCreation and socialCookies as JSON
 * booleans rebuilt on each read of body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class GdprSetSettingsRequest(
        private val profileCreation: Boolean,
        private val socialCookies: Boolean
) : NoviRequest() {

    override var path = "useraccount/change-gdpr-settings"

    /**
     * The setter ignores assignments, so the method always stays POST.
     */
    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("profileCreation", profileCreation)
            json.addProperty("socialCookies", socialCookies)
            return json.toString()
        }
        set(_) {}
}
