/*
 * Builds a POST of card settings as JSON, sending cardId and cardKycStatus. Either may be null,
 * since both constructor values are nullable.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class IxrerexCardSettingsRequest(private val cardId: String?, private val cardKycStatus: Int?): NoviRequest() {

    override var path = "useraccount/ixrerex-card-settings"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("cardId", cardId)
            json.addProperty("cardKycStatus", cardKycStatus)
            return json.toString()
        }
        set(_) {}
}
