/*
 * POSTs the given language as the single "language" field of a JSON body to the update-language
 * path, the same path and body shape as SetUserLanguageRequest.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetLanguageRequest(private val lang: String): NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path = "useraccount/update-language"

    override var body: String?
        get() {
            var json = JsonObject()
            json.addProperty("language", lang)
            return json.toString()
        }
        set(value) {}
}
