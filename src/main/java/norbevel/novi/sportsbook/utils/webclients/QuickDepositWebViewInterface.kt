/*
 * Receives JSON messages from a WebView's JavaScript, turns each described action into a
 * QuickDepositActions action, and hands the list to WebActionsManager to parse and then run as a
 * chain. A message is first read as an array of action objects. If anything in that path throws,
 * it is re-read as a single action object, and a message that is neither is dropped. Every action
 * is built with the view model and optional callbacks given to the constructor.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.QuickDepositActions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class QuickDepositWebViewInterface constructor(
    private val userViewModel: UserViewModel,
    private val navigation: ((Boolean) -> (Unit))? = null,
    private val closeCallBack: (() -> Unit)? = null,
    private val triggerReSize: ((Int) -> Unit)? = null,
) {
    /**
     * The WebView calls this on its own background thread, not on the main thread.
     */
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            val array = Gson().fromJson(message, JsonArray::class.java)
            // Every element is converted before anything is passed on. So one malformed element,
            // such as a non-object actionObj, throws into the fallback and no action from the
            // array runs.
            val actions = array.map { element ->
                val actionObj = Gson().toJson(element)
                val json = Gson().fromJson(
                    actionObj, JsonObject::class.java
                )
                // A missing actionName becomes an empty string and a missing actionObj an empty
                // JsonObject, so getAction gets both; for example {"actionName":"a"} yields ("a",
                // {}).
                val action = if (json.has("actionName")) json["actionName"].asString else ""
                val actionValue = if (json.has("actionObj"))
                    json["actionObj"].asJsonObject
                else JsonObject()
                QuickDepositActions(
                    userViewModel, closeCallBack, navigation, actionValue, triggerReSize
                ).getAction(action)
            }
            WebActionsManager.parseActions(actions)
            WebActionsManager.executeChainActions()

        } catch (e: Exception) {
            // Not an array of actions: handle the message as a single action object
            val json = try {
                // A message that is an array cannot be read as an object, so an array rejected
                // above ends here.
                Gson().fromJson(message, JsonObject::class.java)
            } catch (parseError: Exception) {
                return
            }
            val action = if (json.has("actionName")) json.get("actionName").asString else ""
            // A non-object actionObj drops the message, since no action can be built from it.
            val actionValue = if (json.has("actionObj")) json.get("actionObj") as? JsonObject ?: return
            else JsonObject()

            WebActionsManager.parseActions(
                listOf(
                    QuickDepositActions(
                        userViewModel, closeCallBack, navigation, actionValue, triggerReSize
                    ).getAction(action)
                )
            )
            WebActionsManager.executeChainActions()
        }
    }
}
