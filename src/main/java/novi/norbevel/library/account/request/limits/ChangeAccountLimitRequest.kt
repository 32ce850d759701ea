/*
 * Builds a POST request that changes one kind of limit. It sends the password, the limit type
 * string and whichever daily, weekly or monthly values the SingleChangeLimit holds.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.SingleChangeLimit

class ChangeAccountLimitRequest(
    private val singleLimitRequestModel: SingleChangeLimit,
    private val limitType: String,
    private val password: String
) : NoviRequest() {
    override var path: String = "useraccount/change-user-limit"
    override var body: String?
        get() {
            val requestArray = JsonObject().apply {
                addProperty("password", password)
                addProperty("limitType", limitType)
                // Null limits are left out rather than sent as null. For example, with only
                // weeklyLimit set to 500, the body holds just password, limitType and weeklyLimit.
                singleLimitRequestModel.dailyLimit?.let { limit ->
                    addProperty("dailyLimit", limit)
                }

                singleLimitRequestModel.weeklyLimit?.let { limit ->
                    addProperty("weeklyLimit", limit)
                }

                singleLimitRequestModel.monthlyLimit?.let { limit ->
                    addProperty("monthlyLimit", limit)
                }
            }
            // The whole body, password included, is rebuilt from the constructor values on every
            // read.
            return requestArray.toString()
        }
        set(_) {}

    override var method: Method
        get() = Method.POST
        set(_) {}
}
