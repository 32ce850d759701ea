/*
 * POSTs the given language as a "language" JSON field to the update-language path; here the path
 * comes from a getter, so assigning it has no effect.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetUserLanguageRequest(private val language: String) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "useraccount/update-language"
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("language", language)
            return json.toString()
        }
        set(value) {}

}
