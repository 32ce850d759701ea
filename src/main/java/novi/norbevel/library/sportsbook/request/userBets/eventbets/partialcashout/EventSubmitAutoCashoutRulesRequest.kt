/*
 * Describes a POST request that submits auto-cashout limits for one ticket, sending them as a JSON
 * body that is rebuilt on each read; the setters ignore assigned values.
 */
package novi.norbevel.library.sportsbook.request.userBets.eventbets.partialcashout

import com.google.gson.JsonObject
import java.math.BigDecimal
import novi.norbevel.library.NoviRequest

class EventSubmitAutoCashoutRulesRequest(private val ticketId: String?, private val autoCashoutUpperLimit: BigDecimal? = null, private val autoCashoutLowerLimit: BigDecimal? = null): NoviRequest () {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "OpenBetsByBetContext/SubmitAutoCashoutRules2"
        set(value) {}
    override var body: String?
        get() = JsonObject().apply {
            addProperty("ticketId", ticketId)
            // Both limits default to null, so a caller may give one, both or neither limit; a
            // missing limit is sent as a JSON null key.
            addProperty("autoCashoutUpperLimit", autoCashoutUpperLimit)
            addProperty("autoCashoutLowerLimit", autoCashoutLowerLimit)
        }.toString()
        set(value) {}
}
