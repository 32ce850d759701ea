/*
 * Builds a POST to the registration path whose JSON body is rebuilt from the given map every time
 * the body is read; method and path are fixed, and their setters drop any assigned value.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class RegisterRequest(private var data: Map<String, Any?>) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "useraccount/register"
        set(value) {}

    override var body: String?
        get() {
            val json = JsonObject()
            for ((key, value) in data) {
                // Only String, Int, Double and Boolean values keep their value; anything else,
                // including null, Long or a nested map, is stored under its key as a JSON null.
                when (value) {
                    is String -> json.addProperty(key, value)
                    is Int -> json.addProperty(key, value)
                    is Double -> json.addProperty(key, value)
                    is Boolean -> json.addProperty(key, value)
                    else -> json.add(key, null)
                }
            }
            return json.toString()
        }
        set(value) {}

}
