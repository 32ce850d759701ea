/*
 * Describes the POST login call. The credentials, the device id and the device details go into a
 * JSON body, and a location is added only when one is given. The service lock flag is fixed to
 * true for this request.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.LocationInfos

class LoginRequest(
    private val userName: String,
    private val passWord: String,
    private val deviceId: String,
    private val deviceInfos: DeviceInfos,
    private val locationInfos: LocationInfos?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String = "useraccount/login"

    override var body: String?
        get() = JsonObject()
            .apply {
                // JSON keys are case-sensitive, so "Username" and "Password" must keep their exact
                // capitalised spelling while the other keys stay lower-case.
                addProperty("Username", userName)
                addProperty("Password", passWord)
                addProperty("deviceId", deviceId)
                add("deviceInfo", JsonObject().apply {
                    addProperty("OS", deviceInfos.OS)
                    addProperty("vendor", deviceInfos.vendor)
                })
                // With no location, the locationInfo key is left out rather than sent as null.
                locationInfos?.let {
                    add("locationInfo", JsonObject().apply {
                        addProperty("latitude", it.latitude)
                        addProperty("longitude", it.longitude)
                    })
                }
            }.toString()
        set(value) {}
    /**
     * The getter always returns true for login, and the setter discards assignments.
     */
    override var lockService: Boolean
        get() = true
        set(value) {}
}
