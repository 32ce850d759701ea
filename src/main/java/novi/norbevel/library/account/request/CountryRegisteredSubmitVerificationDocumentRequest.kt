/*
 * Builds a POST that submits a verification document as JSON, sending id, value, authority country
 * code and a nested expiration date. Unlike the close-account request, day, month and year are
 * strings here.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class CountryRegisteredSubmitVerificationDocumentRequest(
        private val id: Int?,
        private val value: String?,
        private val auhtorityCountryCode: String?,
        private val documentExpirationDate: Triple<String, String, String>?) : NoviRequest() {

    override var path = "account-api/submit-verification-document"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val jsonObject = JsonObject().apply {
                addProperty("id", id)
                addProperty("value", value)
                addProperty("authorityCountryCode", auhtorityCountryCode)

                // A missing date still yields an expirationDate object whose day, month and year
                // are empty strings, so the key is always sent.
                val date = JsonObject()
                (documentExpirationDate ?: Triple("", "", "")).let {
                    date.addProperty("day", it.first)
                    date.addProperty("month", it.second)
                    date.addProperty("year", it.third)
                }
                add("expirationDate", date)
            }
            return jsonObject.toString()
        }
        set(_) {}
}
