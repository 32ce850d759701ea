/*
 * Turns an action name sent by a page inside a WebView into a native closure and holds the data
 * that closure needs. getAction chooses a closure by name. The closure reads actionObject, the
 * user view model and the optional callbacks only when the caller invokes it. Most closures hand
 * an action object to runIfFragmentActivity on the web view's context. The rest refresh funds,
 * send analytics, call a constructor callback or load a url straight into the web view. The
 * private helpers cover https checks, deep-link routing, deposit tracking and the two casino-game
 * steps used by "redirect".
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Creates the native actions requested by a web view.
 * Most actions are run through runIfFragmentActivity.
 *
 * @property webView webView that requested the action
 * @property userViewModel user state and account operations
 * @property analyticsTracker To run events of analytics
 * @property analyticsTrackerAppsFlyer To run events of AppsFlyers analytics
 * @property actionObject to get extra params needed to run the action
 * @property closeAction to run a Dismissable action
 *
 */
class WebActionsGenerator (
    internal val webView: WebView,
    internal val userViewModel: UserViewModel,
    private val analyticsTracker: NoviAnalytics?,
    private val analyticsTrackerAppsFlyer: AnalyticsTracker?,
    private val actionObject: JsonObject,
    var closeAction: (() -> Unit)?,
    internal val actionOpenEvent: ((Int) -> Unit)? = null,
    internal val pokerAction: ((String) -> Unit)? = null,
    private val ga4Analytics: GA4Analytics? = null,
    internal val clearAndCreateCookies: ((Unit) -> Unit)? = null,
    private val updatePendingWithdrawals: ((Unit) -> Unit)? = null
) {

    /***
    * Handle GA4Analytics tracking of deposit click
    */
    private val depositClickGA4Analytics : () -> Unit = {
        ga4Analytics?.trackGA4Event(
            eventName = GA4EventName.deposit_click,
            screenName = GA4ScreenName.SportsPromotions,
            extraParameters = mapOf(Pair("deposit_click_from", "Promotions"))
        )
    }

    /**
     * Returns the action without running it; nothing happens until the caller invokes the lambda.
     * Matching is case-sensitive, so "Deposit" (a deposit result) and "deposit" (open the deposit
     * screen) are separate actions. Any name not listed falls back to InvalidActionName.
     */
    fun getAction(actionName: String) : () -> Unit{
        // Each branch returns from getAction at once, so the when expression only picks the
        // closure. A closure made here can be invoked more than once, and each call reads
        // actionObject again.
        return when (actionName) {
            "event" -> {
                return {
                    // Nothing happens without a "betContextId" key. Its value must be a JSON
                    // number for asInt, so a key holding a string such as "abc" makes the read
                    // fail.
                    if(actionObject.has("betContextId")){
                        val betContextId = actionObject.get("betContextId").asInt
                        // Only positive ids open the event. For example, 12 opens OpenEventAction,
                        // while 0 or -5 does nothing.
                        if(betContextId > 0){
                            val context = webView.context
                            context.runIfFragmentActivity(OpenEventAction(this@WebActionsGenerator, betContextId))
                        }
                    }
                }
            }
            "Deposit" -> {
                return {
                    // The GA4 deposit click is recorded before the status check, so it is sent on
                    // success, on failure and when the keys are missing.
                    depositClickGA4Analytics()

                    // Both keys must be present, but only the value of "status" is read. The match
                    // is exact: "success" refreshes funds and tracks the deposit, while "failed"
                    // or "Success" shows the failure snackbar.
                    if (actionObject.has("method") && actionObject.has("status")) {
                        val status = actionObject["status"].asString
                        if (status == "success") {
                            userViewModel.fetchUserFunds()
                            trackDeposit()
                        } else {
                            // The snackbar is attached to the web view, so it appears in whatever
                            // screen hosts that view.
                            Snackbar.make(
                                webView,
                                webView.context.getString(R.string.deposit_failed_msg),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            "deposit" -> {
                return {
                    // Unlike "Deposit", this reads no keys from actionObject and only opens the
                    // deposit route after recording the click.
                    depositClickGA4Analytics()
                    webView.context.runIfFragmentActivity(DepositAction(this@WebActionsGenerator))
                }
            }
            "settings" -> {
                return {
                    webView.context.runIfFragmentActivity(AccountDetailsAction(this@WebActionsGenerator))
                }
            }
            "betEmitter" -> {
                return {
                    // closeAction is a var read when the closure runs, not when getAction is
                    // called. A value set after the closure was built is the one invoked, and a
                    // null value makes this a no-op.
                    closeAction?.invoke()
                }
            }
            "Withdraw" -> {
                return {
                    // Same rule as "Deposit": both "method" and "status" must exist and "status"
                    // must equal "success". A successful withdrawal only refreshes funds and sends
                    // no analytics.
                    if (actionObject.has("method") && actionObject.has("status")) {
                        val status = actionObject["status"].asString
                        if (status == "success") {
                            userViewModel.fetchUserFunds()
                        } else {
                            Snackbar.make(
                                webView,
                                webView.context.getString(R.string.withdraw_failed_msg),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            "withdraw" -> {
                return {
                    // An unauthenticated user gets no response at all here, neither a screen nor a
                    // login prompt.
                    if (userViewModel.isAuthenticateUser()) {
                        webView.context.runIfFragmentActivity(WithdrawalAccountAction)
                    }
                }
            }
            "casino" -> {
                return {
                    val url = actionObject.asJsonObject["url"].asString
                    val context = webView.context
                    context.runIfFragmentActivity(CasinoTabCasinoAction)
                }
            }
            "sports" -> {
                return {
                    val context = webView.context
                    context.runIfFragmentActivity(SportsAction)
                }
            }
            "Casino_Virtuals" -> {
                return {
                    // Without a "url" key nothing opens. With one, the url goes to ActivityRouter
                    // with the web view's context, not through runIfFragmentActivity.
                    if (actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        ActivityRouter.gotToBrowserCasino(webView.context, url)
                    }
                }
            }
            "novi-ladies" -> {
                return {
                    val url = actionObject.asJsonObject["url"]
                    webView.context.runIfFragmentActivity(CasinoTabNoviLadiesAction)
                }
            }
            "sportsbook_relative_link" -> {
                return {
                    val url = actionObject.asJsonObject["url"]
                    // The relative url is appended to the configured webviewsRelativeLink. For
                    // example, a base B and a url of "/promo" give B followed by "/promo".
                    val headerUrl = NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink + url.asString
                    webView.context.runIfFragmentActivity(CasinoUrlLoaderFirst(this@WebActionsGenerator, headerUrl))
                }
            }
            "casino_relative_link" -> {
                return {
                    val url = actionObject.asJsonObject["url"]
                    val headerUrl = NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink + url.asString
                    // Builds the url the same way as "sportsbook_relative_link" but passes it to
                    // CasinoUrlLoaderSecond instead of CasinoUrlLoaderFirst.
                    webView.context.runIfFragmentActivity(CasinoUrlLoaderSecond(this@WebActionsGenerator, headerUrl))
                }
            }
            "login" -> {
                return {
                    val context = webView.context
                    context.runIfFragmentActivity(LoginAction(this@WebActionsGenerator))
                }
            }
            "register" -> {
                return {
                    val context = webView.context
                    context.runIfFragmentActivity(RegisterAction)
                }
            }
            "bet-history" -> {
                return {
                    val context = webView.context
                    context.runIfFragmentActivity(BetHistoryAction)
                }
            }
            "wallet-history" -> {
                return {
                    if (userViewModel.isAuthenticateUser()) {
                        val context = webView.context
                        context.runIfFragmentActivity(WalletHistoryAction)
                    }
                }
            }
            "logout" -> {
                return {
                    // The logout call receives CloseAfterLogoutAction, built with this generator,
                    // instead of a route through runIfFragmentActivity.
                    userViewModel.logout(CloseAfterLogoutAction(this@WebActionsGenerator))
                }
            }
            "giftwheel" -> {
                return {
                    webView.context.runIfFragmentActivity(GiftWheelAction(this@WebActionsGenerator))
                }
            }
            "external_link" -> {
                return{
                    if (actionObject.has("url")){
                        val url = actionObject["url"].asString
                        // Only urls that isHttpsUrl accepts open. An http url, a bare path or an
                        // https url without a host is dropped without notice.
                        if (isHttpsUrl(url)) {
                            val context = webView.context
                            context.runIfFragmentActivity(ExternalLinkAction(url))
                        }
                    }
                }
            }
            "internal_link" -> {
                return {
                    if (actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        // internal_link urls go through handleDeepLinking, which chooses among the
                        // novi-league, Bet Radio and generic web view routes.
                        handleDeepLinking(url)
                    }
                }
            }
            "pending-withdraw-counter" -> {
                return {
                    // The callback gets Unit as its argument. Without a callback the closure does
                    // nothing.
                    updatePendingWithdrawals?.invoke(Unit)
                }
            }
            "live-betting" -> {
                return {
                    val context = webView.context
                    context.runIfFragmentActivity(LiveBettingAction)
                }
            }
            "live-casino" -> {
                return {
                    val url = actionObject.asJsonObject["url"]
                    val context = webView.context
                    context.runIfFragmentActivity(CasinoTabLiveCasinoAction)
                }
            }
            "prelive" -> {
                return {
                    // has() checks only that the key exists, so {"url": null} enters this branch
                    // and {} does not.
                    if(actionObject.has("url")){
                        val url = actionObject.get("url")
                        // A url containing "virtual-sports" opens the virtual prelive route. Any
                        // other url, including a JSON null value, opens the plain prelive route. A
                        // missing "url" key uses the third prelive route.
                        if(url?.takeUnless { it.isJsonNull }?.asString?.contains("virtual-sports") == true){
                            webView.context.runIfFragmentActivity(PreLiveVirtualSportsAction)
                        } else {
                            webView.context.runIfFragmentActivity(PreLiveAction)
                        }
                    } else{
                        webView.context.runIfFragmentActivity(PreLiveWithoutUrlAction)
                    }
                }
            }
            "skip", "close" -> {
                return {
                    // The close callback runs first and the post-registration popups are then
                    // marked as seen. The second step still runs when closeAction is null.
                    closeAction?.invoke()
                    userViewModel.seenPostRegistrationPopUps()
                }
            }
            "casino-history" -> {
                // Returns the NoOpAction object itself instead of building a new closure.
                return NoOpAction
            }
            "kyc-verification" -> {
                return {
                    webView.context.runIfFragmentActivity(KycVerificationAction)
                }
            }
            "skype" -> {
                return {
                    // The popups are marked as seen before the url is checked, so a request with
                    // no url or an empty url still records them.
                    userViewModel.seenPostRegistrationPopUps()
                    if (actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        // TextUtils.isEmpty is true for null and "", so a url made only of spaces
                        // still reaches SkypeLinkAction.
                        if(!TextUtils.isEmpty(url)){
                            webView.context.runIfFragmentActivity(SkypeLinkAction(url))
                        }
                    }
                }
            }
            "mailto" -> {
                return {
                    // Same order as "skype": the popups are marked as seen first, then a non-empty
                    // "url" is passed on as the mail address.
                    userViewModel.seenPostRegistrationPopUps()
                    if (actionObject.has("url")){
                        val mail = actionObject["url"].asString
                        if(!TextUtils.isEmpty(mail)) {
                            webView.context.runIfFragmentActivity(MailLinkAction(mail))
                        }
                    }
                }
            }
            "live_chat" -> {
                return {
                    userViewModel.seenPostRegistrationPopUps()

                    val context = webView.context
                    context.runIfFragmentActivity(LiveChatAction)
                }
            }
            //       iovation actions.
            "iovation_deposit", "iovation_withdraw" -> {
                return{
                    // JsonObject lookups give null for absent keys. The "type" key supplies the
                    // third argument.
                    val method = actionObject["method"]
                    val transactionId = actionObject["transactionId"]
                    val methodFinalPoint = actionObject["type"]
                    // All three keys must be present, or no black box id is sent. The arguments go
                    // out in the order method, transactionId, type.
                    if(method != null && transactionId != null && methodFinalPoint != null) {
                        userViewModel.sendTransactionActionBlackBoxId(
                            method.asString,
                            transactionId.asString,
                            methodFinalPoint.asString
                        )
                    }
                }
            }
            // Opens the casino game when authenticated, otherwise shows the quick login
            "redirect" -> {
                return {
                    // The game url comes from "restrictedUrl", not "url". If that key is missing
                    // the result is null and the chain below never runs.
                    val url = actionObject.asJsonObject["restrictedUrl"]?.asString
                    // isAuthenticateUser is read once for each pair while the list is built. The
                    // two pairs take the condition and its opposite, with openUrlCasinoGame and
                    // showQuickLogin as their handlers.
                    val chain = mutableListOf(
                        mySelf(userViewModel.isAuthenticateUser()) to openUrlCasinoGame(),
                        myOpposite(userViewModel.isAuthenticateUser()) to showQuickLogin())
                    // pairConditionedCurriedChain(chain) produces the function that let applies to
                    // the url. let skips it when url is null.
                    url?.let(pairConditionedCurriedChain(chain))
                }
            }
            "casino_offers" ->{
                return {
                    val originUrl = actionObject.asJsonObject["url"]
                    val headerUrl = NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink + originUrl.asString
                    // This is the one branch that navigates inside the calling web view itself
                    // instead of opening a native route.
                    webView.loadUrl(headerUrl)
                }
            }
            "poker_online" -> {
                return {
                    val pokerUrl = actionObject.get("url").asString ?: ""

                    // An authenticated user is handed to pokerAction directly. Others go through
                    // the poker login route, which receives the same url.
                    if (userViewModel.isAuthenticateUser()) {
                        // An authenticated user with no pokerAction callback gets no result.
                        pokerAction?.invoke(pokerUrl)
                    } else {
                        webView.context.runIfFragmentActivity(LobbyLoginAction(this@WebActionsGenerator, pokerUrl))
                    }
                }
            }
            "cancel-withdraw" -> {
                return {
                    webView.context.runIfFragmentActivity(CancelWithdrawAction)
                }
            }
            "deposit-first" -> {
                return {
                    // Like "Deposit", the GA4 click is recorded before the keys and status are
                    // checked.
                    depositClickGA4Analytics()

                    if (actionObject.has("method") && actionObject.has("status")) {
                        val status = actionObject["status"].asString
                        if (status == "success") {
                            LocalStorage.tracking.isFirstDeposit
                            // Success here always fires the first-deposit events and never the
                            // plain deposit ones. The funds are not refreshed, unlike "Deposit".
                            analyticsTracker?.fireEvent(EVENTS.FIRST_DEPOSIT_COMPLETE)
                            analyticsTrackerAppsFlyer?.trackFirstDeposit()
                        } else {
                            Snackbar.make(
                                webView,
                                webView.context.getString(R.string.deposit_failed_msg),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {return InvalidActionName}
        }
    }

    /***
    * Show quick login modal for casino game
    */
    private fun showQuickLogin() : (String) -> Unit = {
        val context = webView.context
        context.runIfFragmentActivity(QuickLoginScreenAction(this@WebActionsGenerator, it))

    }

    /***
    * Get session token to authenticate user before opening the casino game
    */
    fun openUrlCasinoGame() : (String) -> Unit = { gameUrl ->
        userViewModel.fetchSessionAccessToken(CasinoGameOpenAction(gameUrl, this@WebActionsGenerator))
    }

    /***
     * Handle deep links
     * @param url to get the route of the deep link
     */
    private fun handleDeepLinking(url: String) {
        // A when with no subject runs only the first true branch. A url containing both
        // "novi-league" and "betradio" therefore takes the novi-league route, and a url matching
        // none of the branches is ignored.
        when{
            // Lowercasing first makes the match case-insensitive, so "/Novi-League/" also matches.
            url.lowercase().contains("novi-league") -> {
                webView.context.runIfFragmentActivity(NoviLeagueDeepLinkAction)
                return
            }
            url.lowercase().contains("betradio") -> {
                // Uses the lambda form of runIfFragmentActivity because this route needs the
                // activity itself to launch Bet Radio, finish it or open the login screen.
                webView.context.runIfFragmentActivity { activity ->
                    if (userViewModel.isAuthenticateUser()){
                        ActivityRouter.goToBetRadio(activity)
                        // The current activity is finished after Bet Radio opens. An
                        // unauthenticated user gets the login screen instead, and
                        // the bet radio login callback handles the result.
                        activity.finish()
                    } else {
                        ActivityRouter.gotoLoginScreen(activity) {
                            // Builds a LoginSuccessBetRadioAction for this activity and applies it
                            // to the value the login screen returns.
                            LoginSuccessBetRadioAction(activity)(it)
                        }
                    }
                }
                return
            }

            // Any https link that names neither "novi-league" nor "betradio" is opened through
            // the web view screen.
            isHttpsUrl(url) -> {
                // Reached only for https urls that named neither earlier route. For example, an
                // https page with a host opens WebViewScreenAction, while an http url falls
                // through and nothing happens.
                webView.context.runIfFragmentActivity(WebViewScreenAction(url))
            }
        }
    }

    private fun isHttpsUrl(url: String): Boolean {
        // Trimming first lets a url padded with spaces still parse with its scheme.
        val uri = Uri.parse(url.trim())
        // The scheme test ignores case and gives false for a null scheme, so "HTTPS" passes and a
        // bare path fails. The host check also rejects "https:" urls with no authority, whose host
        // is null or empty.
        return uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrEmpty()
    }

    /***
     * Uses to track the deposit action
     * If it is the first deposit track first deposit complete instead
     */
    private fun trackDeposit(){
        // The stored first-deposit flag decides which single event goes to each tracker. A null
        // tracker is skipped, and the flag is not changed here.
        if (LocalStorage.tracking.isFirstDeposit) {
            analyticsTracker?.fireEvent(EVENTS.FIRST_DEPOSIT_COMPLETE)
            analyticsTrackerAppsFlyer?.trackFirstDeposit()
        } else {
            analyticsTracker?.fireEvent(EVENTS.DEPOSIT_COMPLETE)
            analyticsTrackerAppsFlyer?.trackDeposit()
        }
    }


}
