/*
 * Describes a POST request that cancels the auto-cashout rules of one ticket; the setters of
 * method, path and body discard any value assigned to them.
 */
package novi.norbevel.library.sportsbook.request.userBets.eventbets.partialcashout

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class EventCancelAutoCashoutRulesRequest(private val ticketId: String?): NoviRequest () {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "OpenBetsByBetContext/CancelAutoCashoutRules"
        set(value) {}
    override var body: String?
        get() = JsonObject().apply {
            // A null ticketId is written as a JSON null value rather than left out.
            addProperty("ticketId", ticketId)
        }.toString()
        set(value) {}
}
