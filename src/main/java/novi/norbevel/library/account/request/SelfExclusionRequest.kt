/*
 * Sends a self-exclusion POST whose JSON body holds the chosen option and the password, plus a
 * duration when one is given.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SelfExclusionRequest(private val option: String, private val password:String, private val selectedValue: Int?): NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "useraccount/self-exclusion"

    override var body: String?
        get() {
            var json = JsonObject()
            json.addProperty("option", option)
            json.addProperty("password", password)

            // With a null selectedValue the duration key is left out entirely rather than sent as
            // null; 30 adds "selfExlusionDuration": 30.
            if(selectedValue != null) {
                json.addProperty("selfExlusionDuration", selectedValue)
            }
            return json.toString()
        }
        set(value) {}

}
