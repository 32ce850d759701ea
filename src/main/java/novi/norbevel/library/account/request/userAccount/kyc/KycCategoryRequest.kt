/*
 * Describes a POST that updates one KYC category, serialising the constructor's category id,
 * validity flag and status into a JSON body rebuilt on every read; setters for method and body do
 * nothing.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

internal class KycCategoryRequest(
        private val categoryId: Int,
        private val isValid: Boolean,
        private val status: Int
): NoviRequest() {
    override var path: String = "useraccount/update-kyc-category"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("isValid", isValid)
            json.addProperty("status", status)
            json.addProperty("categoryId", categoryId)
            return json.toString()
        }
        set(value) {}
}
