/*
 * Turns an action name into a closure for the quick-deposit flow. Each closure reads actionObject
 * and the callbacks only when it runs. So a missing JSON field affects the call, not the lookup.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import com.google.gson.JsonObject

class QuickDepositActions(private val userViewModel: UserViewModel, private val closeAction: (() -> Unit)?,
                          private val navigation: ((Boolean) -> Unit)?, private val actionObject: JsonObject,
                          private val triggerReSize: ((Int) -> Unit)?) {

    /**
     * An unknown name still returns a closure, which throws only when it is invoked.
     */
    fun getAction(actionName: String): (() -> Unit) {

        return when(actionName){
            "logout" -> {
                { userViewModel.logout { closeAction?.invoke() } }
            }
            "skip", "close" -> {
                {  closeAction?.invoke()
                    // The popup is closed first, then the post-registration popups are marked as
                    // seen.
                    userViewModel.seenPostRegistrationPopUps() }
            }

            "deposit" -> {
                { navigation?.invoke(false) }
            }
            "depositStatus" -> {
                { val success = actionObject.getAsJsonPrimitive("success").asBoolean
                    // The deposit-status flag is passed on to navigation, while a plain deposit
                    // always passes false.
                    navigation?.invoke(success) }
            }
            "changeHeight" -> {
                { val height = actionObject.get("tmplHeight").asString
                  // An empty height becomes 0, and "320" becomes 320.
                  val finalHeight = if (height.isNullOrEmpty()) 0 else height.toInt()
                    triggerReSize?.invoke(finalHeight) }
            }
            "iovation_deposit", "iovation_withdraw" -> {
                {
                    val method = actionObject.get("method")
                    val transactionId = actionObject.get("transactionId")
                    val type = actionObject.get("type")
                    // The black-box id is sent only when method, transactionId and type are all
                    // present; otherwise the closure does nothing.
                    if (method != null && transactionId != null && type != null){
                        userViewModel.sendTransactionActionBlackBoxId(method.asString, transactionId.asString, type.asString)
                    }
                }
            }
            else -> {
                {
                 throw Exception("Not valid action name")
                }
            }
        }
    }
}
