/*
 * Builds a POST request that cancels a limit request. It sends the id and limit type taken from a
 * single Pair.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.LimitTypes

class AccountLimitCancelRequest(
    private val data: Pair<Int, LimitTypes?>
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}
    override var path: String
        get() = "useraccount/cancel-limit-request"
        set(_) {}
    override var body: String?
        get() = JsonObject().apply {
            val (id, types) = data
            // A null LimitTypes in the pair gives a JSON null limitType, while id is always sent
            // as a number.
            addProperty("limitType", types?.type)
            addProperty("id", id)
        }.toString()
        set(_) {}
}
