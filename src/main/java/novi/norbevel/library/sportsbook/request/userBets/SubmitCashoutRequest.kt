/*
 * POSTs a cashout to openbets/submitcashout. The init block fills a Gson JsonObject, and body
 * serializes it on each read, so (7, 12.5) gives {"CashoutAmount":12.5,"UserBetId":7}.
 */
package novi.norbevel.library.sportsbook.request.userBets

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

internal class SubmitCashoutRequest(
        private val openbetsId: Int,
        private val cashoutAmount: Double) : NoviRequest() {

    override var path = "openbets/submitcashout"
    override var method: Method
        get() = Method.POST
        set(value) {}

    private val jsonObject = JsonObject()

    /**
     * This block can use jsonObject only because initializers and init blocks run in declaration
     * order.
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
