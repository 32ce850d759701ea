/*
 * Builds a POST of document settings, sending intent, documentType and customDocumentCode as JSON
 * strings under the same names as the fields.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class IxrerexDocumentSettingsRequest(private val intent: String,
                                   private val documentType: String,
                                   private val customDocumentCode: String
) : NoviRequest() {

    override var path = "useraccount/ixrerex-documents-settings"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            // The JSON is rebuilt on every read of body, and the empty setter discards any value
            // assigned to body.
            val json = JsonObject()
            json.addProperty("intent", intent)
            json.addProperty("documentType", documentType)
            json.addProperty("customDocumentCode", customDocumentCode)
            return json.toString()
        }
        set(_) {}
}
