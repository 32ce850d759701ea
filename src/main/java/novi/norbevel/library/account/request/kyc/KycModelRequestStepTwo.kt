/*
 * Builds a POST request that submits address fields as JSON. The body getter creates a fresh
 * object on each read, and the no-op setters keep body and method fixed.
 */
package novi.norbevel.library.account.request.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycModelRequestStepTwo(
    private val postalCode: String?,
    private val city: String?,
    private val streetName: String?,
    private val number: String?,
    private val neighborhood: String?,
    private val municipality: String?
) : NoviRequest() {
    override var body: String?
        get() {
            return JsonObject().apply {
                // Several keys differ from the parameter names: postalCode is sent as ZipCode,
                // number as StreetNumber and neighborhood as District. Null values are sent as
                // JSON null.
                addProperty("ZipCode", postalCode)
                addProperty("City", city)
                addProperty("StreetName", streetName)
                addProperty("StreetNumber", number)
                addProperty("District", neighborhood)
                addProperty("Municipality", municipality)
            }.toString()
        }
        set(_) {}

    override var path: String = "account-api/kyc-submit-address-documents-mx"
    override var method: Method
        get() = Method.POST
        set(_) {}
}
