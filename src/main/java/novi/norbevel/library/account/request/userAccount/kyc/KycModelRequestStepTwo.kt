/*
 * Describes a POST of address fields to the address-documents endpoint; the JSON body, rebuilt on
 * each read, renames postal code, number and neighborhood to ZipCode, StreetNumber and District,
 * and ignores assignments to method or body.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycModelRequestStepTwo(
        private val postalCode: String?,
        private val city: String?,
        private val streetName: String?,
        private val number: String?,
        private val neighborhood: String?,
        private val municipality: String?
): NoviRequest() {
    override var path: String = "account-api/kyc-submit-address-documents-mx"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()

            // Each null argument is written as a JSON null under its key.
            json.addProperty("ZipCode", postalCode)
            json.addProperty("City", city)
            json.addProperty("StreetName", streetName)
            json.addProperty("StreetNumber", number)
            json.addProperty("District", neighborhood)
            json.addProperty("Municipality", municipality)

            return json.toString()
        }
        set(value) {}
}
