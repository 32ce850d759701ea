/*
 * Describes a POST that unsubscribes a list of ticket ids from push notifications. Unlike the
 * subscribe call, it sends no token or device id.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class NotificationUnSubscribeRequest(
    private val subscribeBetsIds: List<Int>
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String = "pushnotifications/ticketUnsubscribe"

    override var body: String?
        get() = JsonObject().apply {
            // Ids keep list order. An empty list still sends ticketIds as an empty array.
            add("ticketIds", JsonArray().apply {
                subscribeBetsIds.forEach {
                    this.add((it))
                }
            })
        }.toString()
        set(_) {}

}
