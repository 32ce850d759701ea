/*
 * Describes a POST that subscribes a notification token to updates for one bet slip. The slip id
 * goes in the query string and the token goes in the JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class NotificationBetSlipSubscribeRequest(
    private val token: String?,
    betSlipId: String?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String = "spt/betslips/Betslip/TicketNotificationsSubscribe"

    /**
     * A null slip id becomes an empty string, so the betslipId parameter is always present.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var body: String?
        get() = JsonObject()
            .apply {
                // A null token is written as a JSON null, not dropped.
                addProperty("token", token)
            }.toString()
        set(_) {}

}
