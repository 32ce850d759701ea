/*
 * Turns an action name from a web page message into a handler that reads the JSON payload captured
 * at construction. For "virtuals", the handler builds ToggleBetData from the payload and sends it
 * to the remove or toggle callback depending on its status. For "Casino_Virtuals", it opens the
 * payload's url in the casino browser. Any other name returns InvalidActionName, which throws only
 * when the returned function is called.
 */
package norbevel.novi.sportsbook.utils

import android.webkit.WebView

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.models.betslip2.ToggleBetData

import com.google.gson.JsonObject

class WebActionsGeneratorVirtuals(
      private val webView: WebView,
      private val analyticsTracker: AnalyticsTracker?,
      private val actionObject: JsonObject,
      var closeAction: (() -> Unit)?,
      private val actionToggleBet: ((ToggleBetData) -> Unit)?,
      private val actionRemoveBet: ((ToggleBetData) -> Unit)?,
) {

      fun getAction(actionName: String): () -> Unit {
            // The payload is read when the handler runs, not when getAction is called. Without
            // both BetContextId and Price, the handler does nothing.
            val virtualsAction = {
                  if (actionObject.has("BetContextId") && actionObject.has("Price")) {
                        val betContextId = actionObject["BetContextId"].asInt
                        val finalPrice = actionObject["Price"].asDouble
                        val marketInstanceId = actionObject["MarketInstanceId"].asString
                        val betInstanceId = actionObject["BetInstanceId"].asString
                        val status = actionObject["status"].asInt
                        // For example, a status equal to removeFromBetslip.caseValue goes to
                        // actionRemoveBet. Every other status value, including unknown ones, goes
                        // to actionToggleBet.
                        if (status == VirtualsBetsStatus.removeFromBetslip.caseValue) {
                              // A null callback means the bet is built but nothing receives it.
                              // The same holds in the toggle branch.
                              actionRemoveBet?.invoke(
                                    ToggleBetData(
                                          betContextId,
                                          finalPrice,
                                          marketInstanceId,
                                          betInstanceId,
                                          status
                                    )
                              )
                        } else {
                              actionToggleBet?.invoke(
                                    ToggleBetData(
                                          betContextId,
                                          finalPrice,
                                          marketInstanceId,
                                          betInstanceId,
                                          status
                                    )
                              )
                        }
                  }
            }
            val casinoVirtualsAction = {
                  if (actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        // Without a url key, this handler does nothing.
                        ActivityRouter.gotToBrowserCasino(webView.context, url)
                  }
            }
            // Names are matched exactly and case-sensitively. Both handlers are created on each
            // call, but only one is returned.
            return when (actionName) {
                  "virtuals" -> {
                        virtualsAction
                  }
                  "Casino_Virtuals" -> {
                        casinoVirtualsAction
                  }
                  else -> {
                        InvalidActionName
                  }
            }

      }

}
