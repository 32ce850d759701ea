/*
 * Builds a POST that applies a limit request, sending the pair's first value as id and the limit
 * type's type as limitType.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.LimitTypes

class DepositLimitApplyRequest(
        private val data: Pair<Int, LimitTypes?>
) : NoviRequest() {

    override var path = "useraccount/apply-limit-request"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            // A null LimitTypes gives a null limitType instead of throwing.
            json.addProperty("limitType", data.second?.type)
            json.addProperty("id", data.first)
            return json.toString()
        }
        set(_) {}
}
