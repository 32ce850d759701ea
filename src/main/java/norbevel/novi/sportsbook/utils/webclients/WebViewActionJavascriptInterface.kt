/*
 * Receives JSON messages from a WebView's JavaScript and passes each action name and its payload
 * to the callback given at construction. A message is tried first as an array of action objects
 * and, if that throws, as a single object. Anything else is dropped.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class WebViewActionJavascriptInterface constructor(
    private val callBackAction: ((Pair<String, JsonElement>) -> Unit)
) {
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            val array = Gson().fromJson(message, JsonArray::class.java)
            // The callback fires for each element as it is read. If a later element fails, earlier
            // ones have already been delivered, and the fallback then discards the array.
            array.map { element ->
                val actionObj = Gson().toJson(element)
                val json = Gson().fromJson(
                    actionObj, JsonObject::class.java
                )
                val action = if (json.has("actionName")) json["actionName"].asString else ""
                val actionValue = if (json.has("actionObj"))
                    json["actionObj"].asJsonObject
                else JsonObject()

                callBackAction.invoke(Pair(action, actionValue))
            }

        } catch (e: Exception) {
            // Not an array of actions: handle the message as a single action object
            val json = try {
                Gson().fromJson(message, JsonObject::class.java)
            } catch (parseError: Exception) {
                return
            }
            val action = if (json.has("actionName")) json.get("actionName").asString else ""
            // Unlike the array path, actionObj here is passed on whatever its JSON type, such as a
            // string or an array.
            val actionValue = if (json.has("actionObj")) json.get("actionObj")
            else JsonObject()

            callBackAction.invoke(Pair(action, actionValue))
        }
    }
}
