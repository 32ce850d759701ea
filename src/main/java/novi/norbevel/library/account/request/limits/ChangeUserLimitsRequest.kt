/*
 * Builds a POST request that changes deposit, loss and time limits together. The body getter turns
 * each of the three SingleChangeLimit groups into a nested JSON object through the private
 * extension. It places them under fixed keys, so all three groups are always present.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.SingleChangeLimit

class ChangeUserLimitsRequest(
    private val changeUserLimitRequestModel: ChangeUserLimitRequestModel
) : NoviRequest() {
    override var body: String?
        get() {
            val jsonBody = JsonObject()

            // A group may be null. The extension is called on the nullable receiver, so a missing
            // group still yields an object.
            val depositLimits = changeUserLimitRequestModel.depositLimits.extractSingleChangeLimits()
            val lossLimits = changeUserLimitRequestModel.lossLimits.extractSingleChangeLimits()
            val timeLimits = changeUserLimitRequestModel.timeLimits.extractSingleChangeLimits()

            jsonBody.add("depositLimits", depositLimits)
            jsonBody.add("lossLimits", lossLimits)
            jsonBody.add("timeLimits", timeLimits)

            return jsonBody.toString()
        }

        set(_) {}

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "useraccount/change-user-limits"

    /**
     * Every key is always written, because a null receiver or null value becomes JSON null. For
     * example, dailyLimit 100 alone gives dailyLimit 100 with weeklyLimit and monthlyLimit both
     * null.
     */
    private fun SingleChangeLimit?.extractSingleChangeLimits(): JsonObject {
        return JsonObject().apply {
            addProperty("dailyLimit", this@extractSingleChangeLimits?.dailyLimit)
            addProperty("weeklyLimit", this@extractSingleChangeLimits?.weeklyLimit)
            addProperty("monthlyLimit", this@extractSingleChangeLimits?.monthlyLimit)
        }
    }
}
