package novi.norbevel.library.sportsbook.request.partialCashout

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/*
this class is used for cancelling the manually added autocashout rule with the openbets/cancelautocashoutrules endpoint.
 */
class CancelAutoCashoutRulesRequest(private val ticketId: String?): NoviRequest() {
    override var path: String = "openbets/cancelautocashoutrules"
    override var method: Method
        get() = Method.POST
        set(value) {}
    /**
     * The body is built from ticketId on every read, and assignments are ignored.
     */
    override var body: String?
        get() {
            return JsonObject().apply {
                // A null ticketId is added as a JsonNull, so the key is still present.
                addProperty("ticketId", ticketId)
            }.toString()
        }
        set(value) {}
}
