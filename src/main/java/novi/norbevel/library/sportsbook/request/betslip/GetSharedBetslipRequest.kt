/*
 * Requests a shared betslip by id, using a POST whose JSON body holds only betslipId.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class GetSharedBetslipRequest(val betslipId: Long?) : NoviRequest() {
    override var path: String = "betslip/GetSharedBetslip"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // A null id is added as JSON null rather than being left out.
            jsonBody.addProperty("betslipId", betslipId)
            return jsonBody.toString()
        }
        set(value) {}
}
