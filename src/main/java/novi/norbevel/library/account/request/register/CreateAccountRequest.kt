/*
 * Builds the POST to useraccount/Registration-CreateAccount that registers an account for a
 * device. The body is built again on each read. It holds the black box id, the device id and a
 * nested deviceInfo object with OS and vendor. A nested locationInfo object is added only when
 * location data is supplied.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.LocationInfos

class CreateAccountRequest(
    private val blackBoxId: String?,
    private val deviceId: String,
    private val deviceInfos: DeviceInfos,
    private val locationInfos: LocationInfos?
): NoviRequest() {
    override var path = "useraccount/Registration-CreateAccount"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            // A missing black box id is sent as an empty string, so the "blackBox" key is always
            // present.
            json.addProperty("blackBox", blackBoxId ?: "")
            json.addProperty("deviceId", deviceId)
            val deviceInfo = JsonObject()
            deviceInfo.addProperty("OS", deviceInfos.OS)
            deviceInfo.addProperty("vendor", deviceInfos.vendor)
            json.add("deviceInfo",deviceInfo)
            // Without location data the locationInfo key is left out of the body entirely.
            if (locationInfos != null) {
                val locationInfo = JsonObject()
                locationInfo.addProperty("latitude", locationInfos.latitude)
                locationInfo.addProperty("longitude", locationInfos.longitude)
                json.add("locationInfo",locationInfo)
            }
            return json.toString()
        }
        set(value) {}

}
