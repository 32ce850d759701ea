package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * request to cancel withdraw requests
 * @param paymentActionIds list of payment action id's that request to cancel
 */
class CancelWithdrawsRequest(private val paymentActionIds: List<Int>) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}


    override var path = "pay/api/cancelwithdraws"


    override var body: String?
        get() {
            val array = JsonArray().apply {
                // Ids are added in list order, and duplicates are kept.
                paymentActionIds.forEach { add(it) }
            }
            val root = JsonObject().apply {
                // The JSON key is paymentActionLogIds, not paymentActionIds; an empty list sends
                // an empty array.
                add("paymentActionLogIds", array)
            }
            return root.toString()
        }
        set(_) {}
}
