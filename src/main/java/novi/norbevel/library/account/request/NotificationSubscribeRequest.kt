/*
 * Describes a POST that subscribes a device's push token to notifications for a list of tickets.
 * The ids, the token and the device id all go into one JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class NotificationSubscribeRequest(
    private val subscribeBetsIds: List<Int>,
    private val token: String,
    private val deviceID: String
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String = "pushnotifications/ticketSubscribe"

    override var body: String?
        get() = JsonObject().apply {
            // Ids are copied in list order, and duplicates are kept as given. An empty list sends
            // an empty ticketIds array instead of leaving the key out.
            add("ticketIds", JsonArray().apply {
                subscribeBetsIds.forEach {
                    this.add(it)
                }
            })
            addProperty("token", token)
            addProperty("deviceID", deviceID)
        }.toString()
        set(_) {}

}
