/*
 * Builds the POST to useraccount/post-registration/get-bonus-model that fetches the bonus model
 * offered after registration. The body pairs a fixed welcome-bonus banner context with the
 * caller's affiliate id and type. It is rebuilt on each read, and assigning a body or method has
 * no effect.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class RegistrationStepFiveRequest(private val affiliateId: String?, private val affiliateType: String?): NoviRequest() {
    override var path = "useraccount/post-registration/get-bonus-model"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("channel","mobile")
            json.addProperty("folderPath","site-banners/welcome-bonus-banners")
            json.addProperty("pageType", "sports")
            json.addProperty("path", "default")
            // The affiliate id is sent under the affiliate type's key, "affC" when no type is given
            json.addProperty(affiliateType ?: "affC", affiliateId)
            // These four keys are always written with null values, whatever affiliate data was
            // given.
            json.add("btagC", null)
            json.add("campC", null)
            json.add("AffiliateId", null)
            json.add("LandingId", null)

            return json.toString()
        }
        set(value) {}
}
