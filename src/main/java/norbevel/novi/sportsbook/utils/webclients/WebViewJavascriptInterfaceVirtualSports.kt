/*
 * Bridges virtual-sports page JavaScript to native bet handling. receiveMessageFromJS parses a
 * JSON array of {actionName, actionObj} entries, or a single such object when the array path
 * throws. It builds one WebActionsGeneratorVirtuals per entry with the WebView, tracker, close
 * callback and the bet toggle and remove callbacks. The resulting closures go to
 * WebActionsManager, which queues them with parseActions and then runs them with
 * executeChainActions.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import android.webkit.WebView
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.models.betslip2.ToggleBetData
import norbevel.novi.sportsbook.utils.WebActionsGeneratorVirtuals
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * actionToggleBet and actionRemoveBet have no defaults, so callers must pass them explicitly, even
 * if only as null.
 */
class WebViewJavascriptInterfaceVirtualSports(
    private val webview: WebView,
    private val analyticsTracker: AnalyticsTracker? = null,
    private val actionToggleBet:((bet: ToggleBetData) -> Unit)?,
    private val actionRemoveBet:((bet: ToggleBetData) -> Unit)?,
){
    /**
     * Its value at the moment a message arrives is what each generator receives; setting it
     * afterwards does not reach generators already built.
     */
    var closeAction: (() -> Unit)? = null
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            // Input that is not an array throws here and moves to the single-object path in the
            // catch.
            val jsArray: JsonArray = Gson().fromJson(message, JsonArray::class.java)
            val listActions: MutableList<() -> Unit> = ArrayList()
            for (jsArrayItem in jsArray) {
                val jsonString = Gson().toJson(jsArrayItem)
                // Parsing each element as JsonObject makes an array holding, say, a number throw.
                // That also ends in the catch, where the text, being an array, is dropped.
                val jsActionBody : JsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

                var actionName = ""
                var action: JsonObject = JsonObject()

                if(jsActionBody.has("actionName")){
                    actionName = jsActionBody.get("actionName").asString
                }

                // A non-object actionObj throws here and is handled by the catch, which then drops
                // the array message.
                if (jsActionBody.has("actionObj")) {
                    action = jsActionBody.get(("actionObj")).asJsonObject
                }

                val webActionExecutor = WebActionsGeneratorVirtuals(
                    webView = webview,
                    analyticsTracker = analyticsTracker,
                    actionObject = action,
                    closeAction = closeAction,
                    actionToggleBet = actionToggleBet,
                    actionRemoveBet = actionRemoveBet
                )
                listActions.add(
                    webActionExecutor.getAction(actionName = actionName),
                )
            }
            WebActionsManager.parseActions(listActions)
            WebActionsManager.executeChainActions()
        }catch (e:Exception){
            // The message is a single action object instead of an array
            val jsActionBody : JsonObject = try {
                // Returns without running anything when the text is not a JSON object, which
                // includes every array that failed above.
                Gson().fromJson(message, JsonObject::class.java)
            } catch (parseError: Exception) {
                return
            }
            var actionName = ""
            var action = JsonObject()

            if(jsActionBody.has("actionName")){
                actionName = jsActionBody.get("actionName").asString
            }

            if (jsActionBody.has("actionObj")) {
                // Unlike the array path, a non-object actionObj here returns quietly instead of
                // throwing.
                action = jsActionBody.get(("actionObj")) as? JsonObject ?: return
            }

            val webActionExecutor = WebActionsGeneratorVirtuals(
                webView = webview,
                analyticsTracker = analyticsTracker,
                actionObject = action,
                closeAction = closeAction,
                actionToggleBet = actionToggleBet,
                actionRemoveBet = actionRemoveBet,
            )
            WebActionsManager.parseActions(listOf(webActionExecutor.getAction(actionName = actionName)))
            WebActionsManager.executeChainActions()
        }
    }
}
