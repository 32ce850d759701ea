/*
 * Receives JSON messages from the page's JavaScript and turns them into actions that
 * WebActionsManager queues with parseActions and then runs with executeChainActions.
 * receiveMessageFromJS first reads the message as an array of {actionName, actionObj} entries. It
 * builds one WebActionsGenerator per entry with the same view model, WebView, trackers and
 * callbacks, and collects the closure that getAction returns. If anything in that path throws, it
 * retries the text as one such object.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import android.webkit.WebView
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.WebActionsGenerator
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The optional trackers and callbacks default to null and are forwarded unchanged to every
 * WebActionsGenerator built for a message.
 */
class WebViewJavascriptInterface(
    private val userViewModel: UserViewModel,
    private val webview: WebView,
    private val analyticsTrackerAppsFlyer: AnalyticsTracker? = null,
    private val analyticsTracker: NoviAnalytics? = null,
    private val actionOpenEvent: ((Int) -> Unit)? = null,
    private val pokerAction: ((String) -> Unit)? = null,
    private val ga4Analytics: GA4Analytics? = null,
    private val clearAndCreateCookies:((Unit) -> Unit)?  = null,
    private val updatePendingWithdraws:((Unit) -> Unit)?  = null,
){
    /**
     * This is read each time a message is handled and passed by value to the generator, so
     * assigning it later only affects messages that arrive afterwards.
     */
    var closeAction: (() -> Unit)? = null

    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            // A message that is not a JSON array jumps to the catch, which retries the text as a
            // single object. So does any exception later in this block.
            val jsArray: JsonArray = Gson().fromJson(message, JsonArray::class.java)
            val listActions: MutableList<() -> Unit> = ArrayList()
            for (jsArrayItem in jsArray) {
                // Re-serialising the element and parsing it as JsonObject turns any non-object
                // entry, such as a bare string or number, into an exception.
                val jsonString = Gson().toJson(jsArrayItem)
                val jsActionBody : JsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

                var actionName = ""
                // Missing keys keep these defaults: the entry {"actionName":"b"} yields
                // getAction("b") with an empty actionObj.
                var action: JsonObject = JsonObject()

                if(jsActionBody.has("actionName")){
                    actionName = jsActionBody.get("actionName").asString
                }

                if (jsActionBody.has("actionObj")) {
                    action = jsActionBody.get(("actionObj")).asJsonObject
                }

                val webActionExecutor = WebActionsGenerator(
                    webView = webview,
                    userViewModel = userViewModel,
                    analyticsTracker = analyticsTracker,
                    analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                    actionObject = action,
                    closeAction = closeAction,
                    actionOpenEvent = actionOpenEvent,
                    pokerAction = pokerAction,
                    ga4Analytics = ga4Analytics,
                    clearAndCreateCookies = clearAndCreateCookies,
                    updatePendingWithdrawals = updatePendingWithdraws,
                )
                // Actions are collected in array order, one per entry, so [{A},{B}] yields a list
                // whose first closure comes from A.
                listActions.add(webActionExecutor.getAction(actionName = actionName))
            }
            WebActionsManager.parseActions(listActions)
            WebActionsManager.executeChainActions()
        }catch (e:Exception){
            // The message is a single action object instead of an array
            val jsActionBody : JsonObject = try {
                // An array message that failed above also fails this parse, so it is dropped here
                // without running any action.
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
                // An actionObj that is present but not an object ends handling silently instead of
                // falling back to an empty object.
                action = jsActionBody.get(("actionObj")) as? JsonObject ?: return
            }

            // This path passes the same callbacks as the array path, including
            // clearAndCreateCookies and updatePendingWithdraws.
            val webActionExecutor = WebActionsGenerator(
                webView = webview,
                userViewModel = userViewModel,
                analyticsTracker = analyticsTracker,
                analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                actionObject = action,
                closeAction = closeAction,
                actionOpenEvent = actionOpenEvent,
                pokerAction = pokerAction,
                ga4Analytics = ga4Analytics,
                clearAndCreateCookies = clearAndCreateCookies,
                updatePendingWithdrawals = updatePendingWithdraws,
            )

            WebActionsManager.parseActions(listOf(webActionExecutor.getAction(actionName = actionName)))
            WebActionsManager.executeChainActions()

        }
    }
}
