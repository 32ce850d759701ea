/*
 * Builds a POST carrying the user's coordinates as JSON, with sessionLess overridden to return
 * true whatever is assigned.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class GeolocRequest(private val userLatitude: Double,
                    private val userLongitude: Double) : NoviRequest() {

    override var sessionLess: Boolean
        get() = true
        set(_) {}

    override var path = "useraccount/geoloc"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            // Longitude is written before latitude, the reverse of the constructor order, so
            // callers must pass latitude first.
            json.addProperty("userLongitude", userLongitude)
            json.addProperty("userLatitude", userLatitude)
            return json.toString()
        }
        set(_) {}
}
