/*
 * Builds a POST request that sends a card id and card KYC status as a JSON object. The body is
 * rebuilt on each read, and assigning body or method has no effect.
 */
package novi.norbevel.library.account.request.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class IxrerexCardSettingsRequest(
    private val cardId: String?,
    private val cardKycStatus: Int?
) : NoviRequest() {
    override var body: String?
        get() {
            return JsonObject().apply {
                addProperty("cardId", cardId)
                addProperty("cardKycStatus", cardKycStatus)
            }.toString()
        }
        set(_) {}

    override var path: String = "useraccount/ixrerex-card-settings"
    override var method: Method
        get() = Method.POST
        set(_) {}
}
