/*
 * Subscribes a device to push topics for one event. The body combines bet context, event sysname,
 * token and device id with a topics array. Nothing is cached, so the JSON is rebuilt every time
 * body is read.
 */
package novi.norbevel.library.sportsbook.request.notifications

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import novi.norbevel.library.NoviRequest

class NotificationsSubmitRequest(
    private val betContextId: Int,
    private val eventsysname: String,
    private val topics: List<String>,
    private val token: String,
    private val deviceId: String
) : NoviRequest() {
    override var method: Method = Method.POST

    override var path: String = "pushnotifications/sportsbooksubscribe"

    override var body: String?
        get() {
            val jsonObject = JsonObject()
            val jsonTopicsArray = JsonArray()

            // The key here is betContextId, whereas the list request sends betContextID.
            jsonObject.addProperty("betContextId", betContextId)
            jsonObject.addProperty("eventsysname", eventsysname)
            jsonObject.addProperty("token", token)
            jsonObject.addProperty("deviceID", deviceId)

            // Each topic is added as a JSON string, in list order. An empty list sends
            // "topics":[].
            topics.forEach { jsonTopicsArray.add(JsonPrimitive(it)) }
            jsonObject.add("topics", jsonTopicsArray)

            return jsonObject.toString()
        }
        set(value) {}
}
