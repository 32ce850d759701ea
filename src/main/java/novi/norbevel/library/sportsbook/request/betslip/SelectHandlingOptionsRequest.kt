/*
 * Posts the chosen handling option for a betslip. The option's name goes in the JSON body and the
 * betslip id goes in a query parameter.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.HandlingOptions

internal class SelectHandlingOptionsRequest(private val handlingOption: HandlingOptions?, private val betSlipId: String?) : NoviRequest() {
    override var path: String = "spt/betslips/Betslip/SelectHandlingOption"
    /**
     * A null betSlipId is sent as an empty value, so the parameter is always present.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = NoviRequest.Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            // The value sent is handlingOption's name property. A null option is sent as JSON
            // null.
            json.addProperty("handlingOption", handlingOption?.name)
            return json.toString()
        }
        set(value) {}
}
