/*
 * Posts a form system name to account-api/skip-aml-forms as a one-key JSON body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SkipAMLFormRequest(private val formSystemName: String?): NoviRequest() {
    override var path: String = "account-api/skip-aml-forms"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // The key is formSysname, the same key UpdateAMLFormSessionRequest uses.
            json.addProperty("formSysname", formSystemName)
            return json.toString()
        }
        set(value) {}
}
