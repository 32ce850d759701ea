/*
 * POSTs the withdrawal-cancellation setting as one boolean field of a JSON body to the
 * withdraw-settings path.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetWithdrawalsCancellationRequest(private val isAbleToCancelWithdraws: Boolean?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "useraccount/change-withdraw-settings"

    override var body: String?
        get() {
            var json = JsonObject()
            // A null flag is sent as a JSON null under the key rather than as true or false.
            json.addProperty("isAbleToCancelWithdraws", isAbleToCancelWithdraws)
            return json.toString()
        }
        set(value) {}

}
