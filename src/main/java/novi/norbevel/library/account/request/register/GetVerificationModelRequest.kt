/*
 * Builds the POST that fetches the post-registration verification model. The body uses a fixed
 * context: channel "mobile", the registration banner folder, page type "sports" and path
 * "default". The optional reason is the only part that varies between instances.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class GetVerificationModelRequest(val reason: VerificationReason?): NoviRequest() {

    override var path = "useraccount/post-registration/get-verification-model"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("channel","mobile")
            json.addProperty("folderPath","site-banners/registration-banners")
            json.addProperty("pageType", "sports")
            json.addProperty("path", "default")
            // affiliateID and landingID are written as keys with null values rather than omitted.
            json.add("affiliateID", null)
            json.add("landingID", null)
            // With no reason the key is omitted; otherwise the reason's value field is sent.
            if (reason != null) {
                json.addProperty("reason", reason.value)
            }
            return json.toString()
        }
        set(value) {}
}
