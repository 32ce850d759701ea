/*
 * Describes a POST of tax id, CURP, nationality and job title to the same ID-documents endpoint
 * used by KycExtraDataModelRequest, with a JSON body rebuilt on every read.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycModelRequestStepOne(
        private val taxId: String?,
        private val curp: String?,
        private val nationality: String?,
        private val jobTitle: String?
): NoviRequest() {
    override var path: String = "account-api/kyc-submit-id-documents-mx"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()

            // Null fields are sent as JSON null, not omitted.
            json.addProperty("TaxId", taxId)
            json.addProperty("CURP", curp)
            json.addProperty("NationalityId", nationality)
            json.addProperty("JobTitle", jobTitle)

            return json.toString()
        }
        set(value) {}
}
