/*
 * POSTs to the bet slip SetMaxAmount path with the slip id as a query parameter and the
 * combination id in a JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetMaxAmountRequest(private val combinationId: String?, private val betSlipId: String?): NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path = "spt/betslips/Betslip/SetMaxAmount"

    /**
     * Built once at construction, so a null betSlipId still sends betslipId with an empty value.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var body: String?
        get() {
            var json = JsonObject()
            // A null combinationId is kept as a JSON null under the key instead of being dropped.
            json.addProperty("combinationId", combinationId)

            return json.toString()
        }
        set(value) {}
}
