/*
 * Receives Kero action messages from WebView JavaScript as a JSON array of objects and reduces
 * each object to a pair of its actionName and actionObj.type. Only the first pair, or null for an
 * empty array, goes to KeroActionGenerator along with the stored callbacks.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.Pair

class KeroJavascriptInterface(
    val closeFlashBetsFragment: ((Unit) -> Unit)? = null,
    val refreshWallet: ((Unit) -> Unit)? = null,
    val refreshOpenbets: ((Unit) -> Unit)? = null,
) {
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        val jsonArray = Gson().fromJson(message, JsonArray::class.java)
        val pairs = jsonArray.map {
            // Each element is serialized and parsed again to get a JsonObject; missing keys below
            // become empty strings.
            val event = Gson().toJson(it)
            val jsonObject = Gson().fromJson(event, JsonObject::class.java)
            val actionName = if (jsonObject.has("actionName")) {
                jsonObject["actionName"].asString
            } else {
                ""
            }
            val actionJsonObj = if (jsonObject.has("actionObj")) {
                jsonObject["actionObj"].asJsonObject
            } else {
                JsonObject()
            }
            val actionType =  if (actionJsonObj.has("type")) {
                actionJsonObj["type"].asString
            } else {
                ""
            }
            // For example, {"actionName":"flashbets","actionObj":{"type":"close"}} gives
            // Pair("flashbets", "close"), which invokes closeFlashBetsFragment.
            Pair(actionName, actionType)
        }
        KeroActionGenerator().getAction(
            pairs.firstOrNull(),
            closeFlashBetsFragment,
            refreshWallet,
            refreshOpenbets
        )
    }
}
