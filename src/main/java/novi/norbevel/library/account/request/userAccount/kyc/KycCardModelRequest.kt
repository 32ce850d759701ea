/*
 * Describes a POST to the user-cards endpoint; its JSON body is rebuilt from the stored user on
 * each read, and assignments to method or body are discarded.
 */
package novi.norbevel.library.account.request.userAccount.kyc

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage

class KycCardModelRequest : NoviRequest() {
    override var path: String = "pay/api/cards/usercards"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            // A missing user gives a null userProfileId.
            val user = NoviAccountStorage.shared.user

            json.addProperty("userProfileId", user?.profileId)
            json.addProperty("daysBeforeExpiration", 0)
            json.addProperty("cardProviders", 0)

            return json.toString()
        }
        set(value) {}
}
