/*
 * Targets account-api/update-aml-form-on-session with method GET and a body holding the form
 * system name under formSysname.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class UpdateAMLFormSessionRequest(private val formSystemName: String?): NoviRequest() {
    override var path: String = "account-api/update-aml-form-on-session"
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // The body is rebuilt from formSystemName on each read, and a null name is handed to
            // addProperty unchanged.
            json.addProperty("formSysname", formSystemName)
            return json.toString()
        }
        set(value) {}
}
