/*
 * POSTs a cashout to OpenBetsByBetContext/SubmitCashout. The init block fills a Gson JsonObject
 * from the constructor arguments, and body serializes it again on each read, so (7, 12.5) gives
 * {"CashoutAmount":12.5,"UserBetId":7}.
 */
package novi.norbevel.library.sportsbook.request.userBets

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

internal class EventSubmitCashoutRequest(
        private val openbetsId: Int,
        private val cashoutAmount: Double) : NoviRequest() {

    override var path = "OpenBetsByBetContext/SubmitCashout"
        set(value) {}
    override var method: Method
        get() = Method.POST
        set(value) {}

    private val jsonObject = JsonObject()

    /**
     * This block can use jsonObject only because property initializers and init blocks run in
     * declaration order.
     */
    init {

        jsonObject.apply {
            addProperty("CashoutAmount", cashoutAmount)
            addProperty("UserBetId", openbetsId)
        }
    }

    override var body: String?
        get() = jsonObject.toString()
        set(value) {}

}
