/*
 * Asks the server to rebet a ticket, using a POST whose body carries the ticket id while the
 * betslip id goes in a query parameter.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

internal class RebetRequest(private val ticketId: String?, private val betSlipId: String?) : NoviRequest() {
    override var path: String = "spt/betslips/Betslip/RebetTicket"
    /**
     * The map is fixed at construction. A null betSlipId is sent as an empty betslipId value
     * instead of dropping the parameter.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = NoviRequest.Method.POST
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("ticketId", ticketId)
            return json.toString()
        }
        set(value) {}

}
