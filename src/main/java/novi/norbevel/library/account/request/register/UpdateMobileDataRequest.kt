/*
 * Builds a POST request to account-api/update-mobile-info with a JSON body of phoneCode and
 * mobileNumber, the latter taken from mobilePhone.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class UpdateMobileDataRequest(private val phoneCode: String?, private val mobilePhone: String?): NoviRequest() {
    override var path: String = "account-api/update-mobile-info"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // A null phone code or number becomes an empty string, so both keys are always
            // present.
            json.addProperty("phoneCode", phoneCode ?: "")
            json.addProperty("mobileNumber", mobilePhone ?: "")
            return json.toString()
        }
        set(value) {}
}
