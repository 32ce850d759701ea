/*
 * Builds a POST answering a referral suggestion on one betslip, with the answer carried in a JSON
 * body.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipAnswerReferralRequest(private val accept: Boolean? = false, private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/AnswerReferralSuggestion"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Unlike keepSelections in the receipt request, a null accept is not replaced: Gson adds it as
     * JSON null, giving {"accept":null}; the false default only applies when the argument is
     * omitted.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("accept", accept)
        }.toString()
        set(value) {}

}
