package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.LocationInfos

/**
 * request to auto login via the refresh token, device id and device/location info
 * @param refreshToken the refresh token
 * @param deviceId the unique id of the device
 * @param deviceInfos information about the device (OS and vendor)
 * @param locationInfos the location of the device, optional
 */
class AutoLoginRequest(
    private val refreshToken: String,
    private val deviceId: String,
    private val deviceInfos: DeviceInfos,
    private val locationInfos: LocationInfos?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}


    override var path = "useraccount/auto-login"


    override var body: String?
        get() {
            // The body is rebuilt on every read, so it always reflects the constructor values and
            // any write to body is ignored.
            val root = JsonObject().apply {
                addProperty("token", refreshToken)
                addProperty("deviceId", deviceId)
                add("deviceInfo", JsonObject().apply {
                    // The device info keys are "OS" and "vendor", matching the DeviceInfos fields.
                    addProperty("OS", deviceInfos.OS)
                    addProperty("vendor", deviceInfos.vendor)
                })
            }
            // The locationInfo object is added only when location is given; otherwise the body has
            // token, deviceId and deviceInfo alone.
            return if (locationInfos == null) root.toString() else root.apply {
                add("locationInfo", JsonObject().apply {
                    addProperty("latitude", locationInfos.latitude)
                    addProperty("longitude", locationInfos.longitude)
                })
            }.toString()
        }
        set(_) {}

    // requires the service lock
    override var lockService: Boolean
        get() = true
        set(_) {}
}
