/*
 * Builds a POST request that submits identity data (tax id, CURP, nationality id and job title) as
 * a JSON object with capitalized keys.
 */
package novi.norbevel.library.account.request.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycModelRequestStepOne(
    private val taxId: String?,
    private val curp: String?,
    private val nationalityId: String?,
    private val jobTitle: String?
) : NoviRequest() {
    override var body: String?
        get() {
            return JsonObject().apply {
                // Null arguments are not skipped. Gson stores them as JSON null, so all four keys
                // always appear.
                addProperty("TaxId", taxId)
                addProperty("CURP", curp)
                addProperty("NationalityId", nationalityId)
                addProperty("JobTitle", jobTitle)
            }.toString()
        }
        set(_) {}

    override var path: String = "account-api/kyc-submit-id-documents-mx"
    override var method: Method
        get() = Method.POST
        set(_) {}
}
