/*
 * Registers a push token for a device, using a POST body holding only token and deviceID that is
 * built fresh on each read.
 */
package novi.norbevel.library.sportsbook.request.notifications

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class NotificationsSubscribeRequest(private val token: String, private val deviceId: String) : NoviRequest() {
    /**
     * method and path are ordinary initialised properties, so callers can reassign them.
     */
    override var method: Method = Method.POST

    override var path: String = "pushnotifications/subscribe"

    override var body: String?
        get() {
            val jsonObject = JsonObject()
            jsonObject.addProperty("token", token)
            jsonObject.addProperty("deviceID", deviceId)
            return jsonObject.toString()
        }
        set(value) {}
}
