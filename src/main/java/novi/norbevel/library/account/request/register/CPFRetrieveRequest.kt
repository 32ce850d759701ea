/*
 * Builds a POST to account-api/cpf-retrieve that sends the given CPF under the key "tin" and the
 * country id as a JSON number.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class CPFRetrieveRequest(private val cpf: String?, private val countryId: String?): NoviRequest() {
    override var path = "account-api/cpf-retrieve"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("tin", cpf)
            // countryId is parsed with toInt, so "55" is sent as the number 55, while a
            // non-numeric string such as "abc" throws NumberFormatException when the body is read.
            json.addProperty("countryId", countryId?.toInt())
            return json.toString()
        }
        set(value) {}
}
