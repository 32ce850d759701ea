/*
 * POSTs to the user-limit change path; the body getter always returns an empty JSON object, "{}",
 * because no limit values are taken.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetDepositLimitsRequest: NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "useraccount/change-user-limit"

    override var body: String?
        get() {
            var json = JsonObject()
            return json.toString()
        }
        set(value) {}

}
