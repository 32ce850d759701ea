package novi.norbevel.library.sportsbook.request.partialCashout

import com.google.gson.JsonObject

import java.math.BigDecimal

import novi.norbevel.library.NoviRequest

/*
this class is used for adding a manually autocashout rule for a single ticketId with the openbets/submitautocashoutrules2 endpoint.
 */
class SubmitAutoCashoutRulesRequest(private val ticketId: String?,private val autoCashoutUpperLimit:BigDecimal? = null,private val autoCashoutLowerLimit:BigDecimal? = null): NoviRequest() {
    override var path: String = "openbets/submitautocashoutrules2"
    override var method: Method
        get() = Method.POST
        set(value) {}
    /**
     * The body is rebuilt on every read from the constructor values, and assignments are ignored.
     */
    override var body: String?
        get() {
            return JsonObject().apply {
                addProperty("ticketId",ticketId)
                // Both limits default to null, so an omitted limit is sent as a JsonNull key
                // rather than dropped.
                addProperty("autoCashoutUpperLimit",autoCashoutUpperLimit)
                addProperty("autoCashoutLowerLimit",autoCashoutLowerLimit)
            }.toString()
        }
        set(value) {}
}
