/*
 * Builds a POST that submits a bet slip with the stake for each combination; the body has the same
 * shape as the save-amounts request, and the slip id goes in the query.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.SubmitModel

class BetSlipSubmitRequest(private val listOfAmounts: List<SubmitModel>?, private val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/Submit"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val arr = JsonArray()
            // A null list submits an empty array []; entries keep list order.
            listOfAmounts?.forEach {
                val jo = JsonObject()
                jo.addProperty("combinationId", it.combinationId)
                jo.addProperty("amount", it.amount)
                arr.add(jo)
            }
            return arr.toString()
        }
        set(_) = Unit

}
