/*
 * Posts the identifiers needed to fetch event alerts: event sysname, bet context, push token and
 * device id. The body is serialized each time it is read.
 */
package novi.norbevel.library.sportsbook.request.notifications

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class NotificationsListRequest(
    private val eventsysname: String,
    private val betContextID: Int,
    private val token: String,
    private val deviceId: String
) : NoviRequest() {
    /**
     * Unlike the betslip requests, method here is a plain settable property that starts as POST.
     */
    override var method: Method = Method.POST

    override var path: String = "pushnotifications/geteventalerts"

    override var body: String?
        get() {
            val jsonObject = JsonObject()
            jsonObject.addProperty("eventsysname", eventsysname)
            jsonObject.addProperty("betContextID", betContextID)
            jsonObject.addProperty("token", token)
            // The JSON key is deviceID, with a capital ID, while the field is named deviceId.
            jsonObject.addProperty("deviceID", deviceId)
            return jsonObject.toString()
        }
        set(value) {}
}
