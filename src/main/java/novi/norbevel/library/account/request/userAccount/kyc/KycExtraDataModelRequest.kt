/*
 * Describes a POST of document details to the ID-documents endpoint, with a JSON body holding a
 * nested expiration date, authority country, nationality and, only when present, an SSN; the body
 * is recomputed on each read and assignments are ignored.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycExtraDataModelRequest(
        val expirationDate: Triple<String, String, String?>,
        val documentAuthorityCountryCode: String,
        val nationalityId: String,
        val ssn: String?
): NoviRequest() {
    override var path: String = "account-api/kyc-submit-id-documents-mx"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()

            // Day, month and year come from the triple's first, second and third; only the year
            // may be null.
            val expirationJson = JsonObject()
            expirationJson.addProperty("day", expirationDate.first)
            expirationJson.addProperty("month", expirationDate.second)
            expirationJson.addProperty("year", expirationDate.third)

            json.add("documentExpirationDate", expirationJson)
            json.addProperty("documentAuthorityCountryCode", documentAuthorityCountryCode)
            json.addProperty("nationalityId", nationalityId)

            if (ssn != null) {
                json.addProperty("ssn", ssn)
            }

            return json.toString()
        }
        set(value) {}
}
