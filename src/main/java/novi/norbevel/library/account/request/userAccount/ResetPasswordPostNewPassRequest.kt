/*
 * Posts a new password with its reset token, device id and device details to
 * account-api/redeem-password-reset-token. The body is rebuilt on each read as a JSON object
 * holding a nested deviceInfo object and, only when location data is given, a nested locationInfo
 * object.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.LocationInfos

class ResetPasswordPostNewPassRequest(
    val password: String,
    val passwordResetToken: String,
    private val deviceId: String,
    private val deviceInfos: DeviceInfos,
    private val locationInfos: LocationInfos?
): NoviRequest() {
    override var path: String = "account-api/redeem-password-reset-token"
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("password", password)
            json.addProperty("passwordResetToken", passwordResetToken)
            json.addProperty("deviceId", deviceId)
            val deviceInfoJson = JsonObject()
            deviceInfoJson.addProperty("OS", deviceInfos.OS)
            deviceInfoJson.addProperty("vendor", deviceInfos.vendor)
            json.add("deviceInfo", deviceInfoJson)
            // When locationInfos is null the let block is skipped and the elvis returns the body
            // without locationInfo; otherwise let yields Unit and the next line returns the body
            // with it.
            locationInfos?.let {
                val locationJson = JsonObject()
                locationJson.addProperty("latitude", it.latitude)
                locationJson.addProperty("longitude", it.longitude)
                json.add("locationInfo", locationJson)
            } ?: return json.toString()
            return json.toString()
        }
        set(value) {}
}
