/*
 * Routes the app between its screens. Most methods build an ActivityRouterBuilder from the calling
 * activity, add named extras and sometimes a request code, then start a target activity. Others
 * move inside the current activity's nav graph through navigateToAction, launch an Intent through
 * a caller's ActivityResultLauncher, show a dialog fragment, or hand a URI to an outside app.
 * Several methods first read the shared NoviAccountStorage state (casino ban flag, configured
 * support URL, VIP type, chatbot support) and return early or pick a different screen from it.
 * Many entry points do nothing when their URL, action, sysname or activity is null, instead of
 * throwing. The extra keys are plain strings that must match, letter for letter, what each target
 * screen reads.
 */
package norbevel.novi.sportsbook.managers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestFragment
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenActivity
import norbevel.novi.resetpasswordmodule.activities.ResetPassword.ResetPasswordActivity
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.BannedCountryActivity
import norbevel.novi.sportsbook.activities.CasinoGameActivity
import norbevel.novi.sportsbook.activities.CasinoInnerDestinations
import norbevel.novi.sportsbook.activities.CasinoNativeActivity
import norbevel.novi.sportsbook.activities.ChatBotActivity
import norbevel.novi.sportsbook.activities.GenericErrorActivity
import norbevel.novi.sportsbook.activities.GiftCharityActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.activities.LocationRequestActivity
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.activities.NovileagueWebActivity
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.SelfExcludeUserActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.activities.WebActionActivity
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.activities.WebViewWithPictureOnTopActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZenDeskChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskFormActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateSuccesActivity
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory.ListOfTabs
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment.CasinoLoyaltyDestination
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.ChatbotHealthCheck
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.customtabs.CustomTabActivityHelper
import norbevel.novi.sportsbook.utils.customtabs.WebviewFallback
import norbevel.novi.sportsbook.utils.delegates.DeepLinkInnerData
import norbevel.novi.sportsbook.utils.delegates.LogInConformer
import norbevel.novi.sportsbook.utils.delegates.LogInConformerImpl
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.currentDestinationId
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.webclients.ChatData
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * Stateless router object; apart from hasInternetConnection it holds only constants, so its
 * methods can be called from any screen without setup.
 */
object ActivityRouter {
    /**
     * Starts as true and is atomic, so threads can flip and read it without locking; nothing in
     * this object reads or writes it after creation.
     */
    val hasInternetConnection = AtomicBoolean(true)
    const val EXTRA_HEADLINE = "EXTRA_HEADLINE"
    /**
     * Request codes passed to addRequestCode; the receiving screen's result handling must compare
     * against these same values, so changing one changes which result branch runs.
     */
    const val REQUEST_CODE_PROMOTION = 800
    const val INTENT_SETTINGS = 5555
    const val REQUEST_CODE_NOVIBOARD = 801
    const val REQUEST_CODE_GIFTWHEEL = 802
    const val REQUEST_CODE_HEADLINE_PROMOTION = 700
    const val INBOX_ACTIVITY = 0x1234
    /**
     * Set to the inverse of keepHistory by the web view and casino game routes: keepHistory =
     * false puts true here.
     */
    const val EXTRA_FINISH_PREVIOUS = "ActivityRouter.EXTRA_FINISH_PREVIOUS"
    /**
     * Route names sent as WebViewActivity.ARG_ROUTE by gotoWebViewActionScreen to tell the web
     * action screen which section opened it.
     */
    private const val SPORTSBOOK_ROUTE = "SportsBook"
    private const val CASINO_ROUTE = "Casino"

    fun gotoSplashScreen(activity: FragmentActivity) {
        // clearStack is applied before the start, as for the other blocking screens below
        // (self-exclude, banned country, generic error, maintenance, update).
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(SplashActivity::class.java)
    }

    fun gotoHomeScreen(
        activity: FragmentActivity,
        preselectedContent: Int = -1,
        eventId: String = "",
        sportId: String = "",
        leaguesIds: String = "",
        destination: String = "",
        webDestination: String = "",
        casinoDestination: String = "",
        casinoUrl: String = "",
        flagState: Int? = null,
        preselectedFilterTab: String? = FilterModel.FilterEnum.ALL.tag,
        deepLinkPushUrl: String? = null,
        deepLinkUrl: String? = null,
        novibracketsUrl: String? = null,
        sportsLoyaltyUrl: String? = null,
        action: String? = null,
        casinoLoyaltyUrl: String? = null
    ) {
        // Already on the home screen means nothing is started, so every extra passed in this call
        // is dropped, not delivered to the running HomeScreen.
        if (activity is HomeScreen) return
        // Nullable arguments are replaced before bundling (URLs with "", flagState with 0, filter
        // tab with the ALL tag), so HomeScreen always finds a non-null value under each key. An
        // explicit null filter tab gives the same result as the default.
        ActivityRouterBuilder(activity)
            .addBundle("EXTRA_PRESELECTED_CONTENT", preselectedContent)
            .addBundle("EXTRA_PRESELECTED_FILTER_TAB", preselectedFilterTab ?: FilterModel.FilterEnum.ALL.tag)
            .addBundle("DEEP_LINK_URL", deepLinkUrl ?: "")
            .addBundle("deeplink", deepLinkPushUrl ?: "")
            .addBundle("event_id", eventId)
            .addBundle("sport_id", sportId)
            .addBundle("leagues_ids", leaguesIds)
            .addBundle("destination", destination)
            .addBundle("webdestination", webDestination)
            .addBundle("casinodestination", casinoDestination)
            .addBundle("casinourl", casinoUrl)
            .addBundle("novibrackets", novibracketsUrl ?: "")
            .addBundle("sportsloyalty", sportsLoyaltyUrl ?: "")
            .addBundle("casinoLoyalty", casinoLoyaltyUrl ?: "")
            .addBundle("flagState", flagState ?: 0)
            .startIntent(HomeScreen::class.java, action)
    }

    fun goToHomeFromOffers(
        activity: FragmentActivity,
        preselectedContent: Int = -1
    ) {
        // Unlike gotoHomeScreen there is no HomeScreen early return, and only the preselected
        // content extra is sent.
        ActivityRouterBuilder(activity)
            .addBundle("EXTRA_PRESELECTED_CONTENT", preselectedContent)
            .startIntent(HomeScreen::class.java)
    }

    fun gotToRegistrationScreen(activity: FragmentActivity, isFromCasino: Boolean = false) {
        // isFromCasino is sent under the PRESELECTED_BONUS_CASINO key for the registration screen
        // to read.
        ActivityRouterBuilder(activity)
            .addBundle("PRESELECTED_BONUS_CASINO", isFromCasino)
            .startIntent(RegistrationActivity::class.java)
    }

    fun gotoSelfExcludeAccountScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(SelfExcludeUserActivity::class.java)

    }

    fun gotoBannedCountryScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(BannedCountryActivity::class.java)

    }

    fun goToGenericErrorActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(GenericErrorActivity::class.java)
    }

    fun gotoMaintenanceScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(MaintenanceActivity::class.java)
    }

    fun gotoWebViewScreen(
        activity: FragmentActivity,
        url: String?,
        showBetslip: Boolean = false,
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        background: Int = 0,
        shouldEnableCookies: Boolean = true
    ) {
        // A null url makes the whole call a no-op; gotoSupportScreen relies on this when no
        // support page is configured.
        url?.let {
            ActivityRouterBuilder(activity)
                .addBundle("WebViewActivity.ARG_URL", it)
                .addBundle("WebViewActivity.ARG_BETSLIP", showBetslip)
                .addBundle("WebViewActivity.ARG_HAS_HISTORY", keepHistory)
                .addBundle(EXTRA_FINISH_PREVIOUS, !keepHistory)
                .addBundle("WebViewActivity.ARG_HANDLE_EXCEPTIONS", handleException)
                .addBundle("WebViewActivity.ARG_ADD_BACKGROUND", background)
                .addBundle("WebViewActivity.ARG_ENABLE_COOKIES", shouldEnableCookies)
                .addRequestCode(WebViewActivity.REQUEST_CODE_WEBVIEW)
                .startIntent(WebViewActivity::class.java)
        }
    }

    fun gotoWebViewWithIconOnTopActivity(
        activity: FragmentActivity,
        url: String?,
        topPicture: String = "",
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        background: Int = 0
    ) {
        // Same contract as gotoWebViewScreen, with a top picture instead of betslip,
        // background-only options and no cookie flag; a null url does nothing.
        url?.let {
            ActivityRouterBuilder(activity)
                .addBundle("WebViewActivity.ARG_URL", it)
                .addBundle("WebViewActivity.ARG_PICTURE", topPicture)
                .addBundle("WebViewActivity.ARG_HAS_HISTORY", keepHistory)
                .addBundle(EXTRA_FINISH_PREVIOUS, !keepHistory)
                .addBundle("WebViewActivity.ARG_HANDLE_EXCEPTIONS", handleException)
                .addBundle("WebViewActivity.ARG_ADD_BACKGROUND", background)
                .addRequestCode(WebViewWithPictureOnTopActivity.REQUEST_CODE_WEBVIEW)
                .startIntent(WebViewWithPictureOnTopActivity::class.java)
        }
    }
    fun gotoWebViewActionScreen(
        activity: FragmentActivity?,
        action: String?,
        keepHistory: Boolean = true,
        handleException: Boolean = true
    ) {
        // The route is chosen before the null checks: a CasinoNativeActivity gives "Casino", while
        // any other activity, including null, gives "SportsBook".
        val route = when(activity) {
            is CasinoNativeActivity -> CASINO_ROUTE
            else -> SPORTSBOOK_ROUTE
        }
        // Both action and activity must be non-null; if either is null nothing is started and the
        // computed route is discarded.
        action?.let {
            activity?.let {
                ActivityRouterBuilder(it)
                    .addBundle("WebViewActivity.ARG_REQUEST_ACTION", action)
                    .addBundle("WebViewActivity.ARG_HAS_HISTORY", keepHistory)
                    .addBundle(EXTRA_FINISH_PREVIOUS, !keepHistory)
                    .addBundle("WebViewActivity.ARG_HANDLE_EXCEPTIONS", handleException)
                    .addBundle("WebViewActivity.ARG_ROUTE", route)
                    .startIntent(WebActionActivity::class.java)
            }
        }
    }

    fun gotoInboxActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .addRequestCode(INBOX_ACTIVITY)
            .startIntent(InboxActivity::class.java)
    }

    fun gotoBrowser(context: Context, url: String) {
        // Implicit ACTION_VIEW intent, so the system chooses which installed app handles the URL;
        // the context is used as given.
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
    }

    fun gotToNovileague(activity: FragmentActivity) {
        // The request action is fixed to the NOVILEAGUE action, so callers cannot pick another
        // page here.
        ActivityRouterBuilder(activity)
            .addBundle("WebViewActivity.ARG_REQUEST_ACTION", WebViewActionName.NOVILEAGUE.action)
            .startIntent(NovileagueWebActivity::class.java)
    }

    fun gotoChromeTabs(activity: FragmentActivity, url: String) {
        // The custom tab's toolbar takes the app's colorPrimary, resolved against this activity's
        // theme through ContextCompat.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(
                ContextCompat.getColor(activity, R.color.colorPrimary)
            )
            .build()
        val urlNew = Uri.parse(url)
        // The URL, built tab intent and a WebviewFallback instance are handed together to
        // CustomTabActivityHelper, which decides how the tab is opened.
        CustomTabActivityHelper.openCustomTab(
            activity, customTabsIntent, urlNew, WebviewFallback()
        )
    }

    fun gotoSettingsScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .addRequestCode(INTENT_SETTINGS)
            .startIntent(SettingsActivity::class.java)
    }

    fun gotoSupportScreen(activity: FragmentActivity) {
        // The support URL comes from the stored configuration; if the configuration, infoPages or
        // support entry is null, gotoWebViewScreen receives null and nothing opens.
        val configuration = NoviAccountStorage.shared.configuration
        val support = configuration?.infoPages?.support
        gotoWebViewScreen(activity, support)
    }

    fun gotoLocationRequestActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(LocationRequestActivity::class.java)
    }

    fun gotoChatForm(activity: FragmentActivity) {
        // The choice between chatbot and Zendesk form is made in the result callback, so the
        // screen opens only after the health check reports. "it" is the check's pass or fail
        // result.
        ChatbotHealthCheck(activity.applicationContext as Application).healthCheckFetchControllers(
            onResult = {
                // The chatbot is only offered to users without a VIP type, when it is supported and reachable
                val isNotVip = NoviAccountStorage.shared.userSession?.vipType?.sysname?.lowercase() != "none"
                val chatbotGovernorModel = NoviAccountStorage.shared.chatbotGovernorModel
                val governorController = chatbotGovernorModel?.isSupported == true
                if (!isNotVip && governorController && it) {
                    // Traced: the chatbot opens only when the session's VIP sysname lowercases to
                    // "none", the governor model reports isSupported = true, and the health check
                    // passed. A null session makes the comparison true, so !isNotVip is false and
                    // the Zendesk form opens.
                    ActivityRouterBuilder(activity)
                        .startIntent(ChatBotActivity::class.java)
                } else {
                    ActivityRouterBuilder(activity)
                        .startIntent(ZendeskFormActivity::class.java)
                }


            }
        )
    }

    fun gotoLiveChatForm(activity: FragmentActivity) {
        // Opens the Zendesk form directly, with none of the health check or VIP checks that
        // gotoChatForm runs.
        ActivityRouterBuilder(activity)
            .startIntent(ZendeskFormActivity::class.java)
    }

    fun gotoBetRequestForm(activity: FragmentActivity, betRequestMatchModel: BetRequestMatchModel? = null) {
        // Shows the bet request as a fragment on this activity instead of starting a new screen;
        // the model may be null.
        BetRequestFragment.show(activity,0, betRequestMatchModel)
    }

    fun goToOffersScreen(activity: FragmentActivity) {
        // In-graph navigation: the global offers action is run on the current activity's
        // navigation through navigateToAction.
        NavGraphDirections.actionGlobalOffersFragment().let {
            activity.navigateToAction(it)
        }
    }

    fun gotoChat(
        email: String,
        userName: String,
        department: String,
        activity: FragmentActivity,
        startActivityForResult: ActivityResultLauncher<Intent>,
        chatHistory: ChatData? = null,
        openFromChatBot: Boolean = false,
        hasChatbotNotNullResponse: Boolean = false
    ) {

        // Built by hand, not with ActivityRouterBuilder, because the result comes back through the
        // caller's ActivityResultLauncher, whose callback is registered by that caller. A null
        // chatHistory is stored as a null parcelable under "history".
        val bundle = Bundle().apply {
            putString("email", email)
            putString("username", userName)
            putString("department", department)
            putParcelable("history", chatHistory)
            putBoolean("open_from_chatbot", openFromChatBot)
            putBoolean("HAS_CHATBOT_NOT_NULL_RESPONSE", hasChatbotNotNullResponse)
        }
        val intent = Intent(activity, ZenDeskChatActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult.launch(intent)
    }

    fun gotoBetRadioChat(
        email: String,
        userName: String,
        department: String,
        activity: FragmentActivity,
        requestCode: Int
    ) {
        // The caller supplies the request code, so the caller's result handling decides what
        // happens after the chat closes.
        ActivityRouterBuilder(activity)
            .addBundle("email", email)
            .addBundle("username", userName)
            .addBundle("department", department)
            .addRequestCode(requestCode)
            .startIntent(BetRadioChatActivity::class.java)

    }


    fun gotoRateActivity(activity: FragmentActivity, requestCode: Int) {
        // Same caller-supplied request code pattern as gotoBetRadioChat, so the rating result
        // returns to the caller.
        ActivityRouterBuilder(activity)
            .addRequestCode(requestCode)
            .startIntent(ZendeskRateActivity::class.java)
    }

    fun gotoSuccessRate(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(ZendeskRateSuccesActivity::class.java)
    }

    fun gotoUpdateScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(UpdateActivity::class.java)
    }

    fun gotoEventScreen(activity: FragmentActivity, event: HorseGameModel?) {
        // Drops a null event, a null id or any id below zero: -1 returns here, while 0 goes on to
        // the horse racing event screen.
        if (event?.eventBetContextId == null || event.eventBetContextId!! < 0) {
            return
        }
        if (event.eventBetContextId != null) {
            gotoHorseRacingEventScreen(activity, event.eventBetContextId!!)
        }
    }

    fun gotoHorseEventScreen(activity: FragmentActivity, event: Int) {
        // Same lower bound as gotoEventScreen: -1 returns and 0 or more navigates.
        if (event < 0) {
            return
        }
        gotoHorseRacingEventScreen(activity, event)
    }

    fun gotoLiveEventScreen(activity: FragmentActivity, event: Int) {
        // The live, prelive and horse event routes each pass the event id as the argument of a
        // global nav-graph action, not as an intent extra.
        NavGraphDirections.actionGlobalLivePageEvent(event).let {
            activity.navigateToAction(it)
        }
    }

    fun gotoPreliveEventScreen(activity: FragmentActivity, event: Int) {
        NavGraphDirections.actionGlobalPreLiveEventFragment(event).let {
            activity.navigateToAction(it)
        }
    }

    fun gotoHorseRacingEventScreen(activity: FragmentActivity, event: Int) {
        NavGraphDirections.actionGlobalHorseEvent(event).let {
            activity.navigateToAction(it)
        }
    }

    fun gotoWebFragmentScreen(activity: FragmentActivity, url: String?) {
        // A null url does nothing; otherwise the web page opens as a fragment in the current
        // graph, not as a separate activity.
        url?.let {
            NavGraphDirections.actionGlobalWebFragment(it).let {
                activity.navigateToAction(it)
            }
        }
    }

    fun gotoForgotPasswordScreen(
        isFromRedeem: Boolean,
        startActivityForResult: ActivityResultLauncher<Intent>,
        activity: FragmentActivity
    ) {
        // Result-based like gotoChat: the reset screen's result returns through the caller's
        // launcher, and the redeem flag tells that screen where the request came from.
        val bundle = Bundle().apply {
            putBoolean("EXTRA_IS_FROM_REDEEM", isFromRedeem)
        }
        val intent = Intent(activity, ResetRequestTokenActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult.launch(intent)
    }

    fun gotoResetPasswordScreen(
        token: String,
        startActivityForResult: ActivityResultLauncher<Intent>,
        activity: FragmentActivity
    ) {
        // The token is passed unchanged under EXTRA_TOKEN; no check is made here on whether it is
        // empty.
        val bundle = Bundle().apply {
            putString("EXTRA_TOKEN", token)
        }
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult.launch(intent)
    }

    fun gotoLoginScreen(
        activity: FragmentActivity,
        requestCodeInput: Int = Int.MIN_VALUE,
        actionCallBack: ((LoginActionCallBack) -> Unit)? = null
    ) {
        // Local lazy delegate; it is created on first access, which is the showLogIn call right
        // after, and holds the activity only through a WeakReference.
        val logInConformer: LogInConformer by lazy {
            LogInConformerImpl(WeakReference(activity))
        }
        // requestCodeInput is passed through unchanged, including the Int.MIN_VALUE default.
        logInConformer.showLogIn(
            requestCodeInput,
            onSuccessCallback = {
                it?.let {
                    // The caller's callback runs only when showLogIn reports a non-null result,
                    // and it receives that result's first element.
                    actionCallBack?.invoke(it.first)
                }
            }
        )
    }

    fun gotoDeposit(
        activity: FragmentActivity,
        showPendingWithdrawalsBs: Boolean = true
    ) {
        // Deposit is a tab of the account screen; typeOfList is left null, so gotoAccount falls
        // back to the mapDomain("MX") selection.
        gotoAccount(
            activity,
            MenuFragmentTypes.Deposit,
            showPendingWithdrawalsBs = showPendingWithdrawalsBs
        )
    }

    fun gotoSendMailPage(activity: FragmentActivity, mailto: String) {
        try {
            // A leading "mailto:" is stripped because the recipient travels in EXTRA_EMAIL while
            // the URI holds only the scheme. Example: "mailto:abc" becomes "abc"; "abc" stays as
            // it is.
            var to = mailto
            val SCHEME = "mailto:"
            if (to.startsWith(SCHEME)) { to = to.substring(SCHEME.length) }
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(SCHEME)
                putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            }
            // Any exception from starting the mail intent, such as no app handling ACTION_SENDTO,
            // is reported through ErrorTracker instead of reaching the caller.
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            ErrorTracker.send(type = LogTypes.ERROR, tag = "ActivityRouterBuilder", exception = e)
        }
    }

    fun gotoSkypePage(activity: FragmentActivity, skypeName: String) {
        try {
            // Without the Skype package the user is sent to the store listing; goToMarket's own
            // exceptions are caught by this same try.
            if (!isSkypeClientInstalled(activity)) {
                goToMarket(activity)
            } else {
                // The launch intent of the installed package is reused and turned into an
                // ACTION_VIEW of a skype: call URI for the given name, started in a new task.
                val sky = activity.packageManager?.getLaunchIntentForPackage("com.skype.raider")

                sky?.data = Uri.parse("skype:" + skypeName + "?call")
                sky?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                sky?.action = Intent.ACTION_VIEW
                activity.startActivity(sky)
            }
        } catch (e: Exception) {
            // Failures in either branch are logged through ErrorTracker and otherwise swallowed,
            // so the caller sees no error.
            ErrorTracker.send(type = LogTypes.ERROR, tag = "ActivityRouterBuilder", exception = e)
        }
    }

    fun isSkypeClientInstalled(myContext: Context): Boolean {
        val myPackageMgr = myContext.packageManager
        try {
            // Only presence matters; getPackageInfo throws NameNotFoundException for a missing
            // package, which is mapped to false.
            myPackageMgr.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    fun goToMarket(myContext: Context) {
        // Opens the Skype store listing through a market: URI; FLAG_ACTIVITY_NEW_TASK lets this
        // start from a non-activity context. This method has no try of its own.
        val marketUri = Uri.parse("market://details?id=com.skype.raider")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, marketUri)
        myAppLinkToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        myContext.startActivity(myAppLinkToMarket)
    }

    fun goToBetRadio(activity: FragmentActivity) {
        // Plain start with no extras and no request code.
        ActivityRouterBuilder(activity).startIntent(BetRadioActivity::class.java)
    }

    /**
     * Returns the created dialog without showing it, so the caller decides when to show it. The
     * positive button only runs onNext, which is expected to start the login.
     */
    fun showNoLoginAlert(context: FragmentActivity, onNext: () -> Unit): AlertDialog =
        DialogBuilder(context)
            .addTitle(context.getString(R.string.dialog_unauthorized_title))
            .addMessage(context.getString(R.string.dialog_unauthorized_message))
            .addPositiveAction(
                context.getString(R.string.dialog_unauthorized_button_login)
            ) { onNext() }
            .create()

    fun gotoAccount(
        activity: FragmentActivity,
        tab: MenuFragmentTypes,
        typeOfList: ListOfTabs? = null,
        showPendingWithdrawalsBs: Boolean = true
    ) {
        // The tab is sent by enum name, so the receiver must parse the same names. With no
        // typeOfList, the selection value comes from ListOfTabs.mapDomain("MX").
        ActivityRouterBuilder(activity)
            .addBundle("UserMenuActivity.TAB", tab.name)
            .addBundle("ShowPendingWithdraws", showPendingWithdrawalsBs)
            .addBundle(
                "UserMenuActivity.SELECTION",
                typeOfList?.name ?: ListOfTabs.mapDomain("MX")
            )
            .startIntent(UserMenuActivity::class.java)
    }

    /**
     * A null context or a null url does nothing.
     */
    fun gotToBrowserCasino(context: Context?, url: String?) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from an application or other non-activity
        // context, unlike gotoBrowser.
        if (url == null) return
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(browserIntent)
    }

    fun goToGiftCharity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity).startIntent(GiftCharityActivity::class.java)
    }

    fun goToCasino(activity: FragmentActivity, tab: CasinoNavigationTabs) {
        // Every casino entry below repeats this gate: only a bannedFromCasino value of exactly
        // true blocks. A null session or a null flag counts as allowed.
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.TAB", tab.name)
            .startIntent(CasinoNativeActivity::class.java)
    }
    fun goToCasinoUrl(activity: FragmentActivity, url: String) {
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        // Starts the casino screen with no extras after the same ban check.
        ActivityRouterBuilder(activity).startIntent(CasinoNativeActivity::class.java)
    }

    fun goToCasinoCategory(
        activity: FragmentActivity,
        category: String,
        tab: CasinoNavigationTabs
    ) {
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        // Category and tab are both sent, the tab by enum name as in goToCasino.
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.CATEGORY", category)
            .addBundle("CasinoActivity.TAB", tab.name)
            .startIntent(CasinoNativeActivity::class.java)
    }

    fun goToCasinoSubCategory(
        activity: FragmentActivity,
        innerDestination: CasinoInnerDestinations? = null
    ) {
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        // A null innerDestination falls back to noroot, so the extra is always present.
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.INNER_TAB", innerDestination ?: CasinoInnerDestinations.noroot)
            .startIntent(CasinoNativeActivity::class.java)
    }

    fun goToCasinoShortTerm(activity: FragmentActivity, shortTermSysname: String) {
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        // The inner tab is fixed to shortTermPromotion, and the sysname travels alongside it for
        // that tab.
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.INNER_TAB", CasinoInnerDestinations.shortTermPromotion)
            .addBundle("CasinoActivity.CASINO_SHORT_TERM_PROMOTIONS", shortTermSysname)
            .startIntent(CasinoNativeActivity::class.java)
    }

    fun goToCasinoGame(activity: FragmentActivity, url: String) {
        val isBlocked = NoviAccountStorage.shared.userSession?.bannedFromCasino
        if (isBlocked == true) return
        // Unlike the web casino game route, the game URL is opened inside the native casino
        // screen.
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.GAME", url)
            .startIntent(CasinoNativeActivity::class.java)
    }

    fun goToWebCasinoGameActivity(
        activity: FragmentActivity?,
        sysname: String?,
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        hideToolbar: Boolean = false,
        demoModeOnly: Boolean = false
    ) {
        // Both sysname and activity must be non-null; otherwise nothing starts. Finish-previous is
        // again the inverse of keepHistory.
        sysname?.let {
            activity?.let {
                ActivityRouterBuilder(it)
                    .addBundle("WebCasinoGameActivity.Sysname", sysname)
                    .addBundle("WebCasinoGameActivity.ARG_HAS_HISTORY", keepHistory)
                    .addBundle(EXTRA_FINISH_PREVIOUS, !keepHistory)
                    .addBundle("WebCasinoGameActivity.ARG_HANDLE_EXCEPTIONS", handleException)
                    .addBundle("WebCasinoGameActivity.ToolbarVisibilityHandling", hideToolbar)
                    .addBundle("WebCasinoGameActivity.DEMO_MODE_ONLY", demoModeOnly)
                    .startIntent(CasinoGameActivity::class.java)
            }
        }

    }



    fun goToKyc(activity: FragmentActivity) {
        // Opens the account screen on the KYC tab with the OnlyKyc list, overriding the mapDomain
        // fallback in gotoAccount.
        gotoAccount(activity, MenuFragmentTypes.KYC, ListOfTabs.OnlyKyc)
    }

    fun goToVirtualsFragment(activity: FragmentActivity) {
        NavGraphDirections.actionGlobalMainLiveToVirtuals().let {
            activity.navigateToAction(it)
        }
    }

    fun goToShortTermPromotion(activity: FragmentActivity, sysname: String, source: PromotionSource) {
        // The first action argument is passed as "", followed by the promotion sysname and its
        // source.
        NavGraphDirections.actionGlobalShortTermPromotions("", sysname, source).let {
            activity.navigateToAction(it)
        }
    }

    fun goToCasinoLoyaltyFragment(
        activity: FragmentActivity?,
        routeDestination: CasinoLoyaltyDestination
    ) {
        // The destination enum is stored with putEnum under the key the loyalty fragment reads as
        // its route.
        val bundle = Bundle().apply {
            putEnum("CasinoLoyaltyFragment.ROUTE_DESTINATION", routeDestination)
        }
        // The fragment is shown only when popIfExists returns a transaction; a null activity or
        // fragment manager gives null, and nothing is shown.
        val transaction = activity?.supportFragmentManager?.popIfExists("CasinoLoyaltyFragment.TAG")
        transaction?.let {
            // Full-screen, frameless dialog style set before show, using the same tag that
            // popIfExists looked up.
            val fragment = CasinoLoyaltyFragment().apply {
                arguments = bundle
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoginDialogStyleFullScreen)
            }
            // DialogFragment.show(transaction, tag) adds the fragment and commits the given
            // transaction.
            fragment.show(it, "CasinoLoyaltyFragment.TAG")
        }
    }

    fun goToPreLiveFromDeepLink(
        activity: FragmentActivity,
        data: DeepLinkInnerData?,
        isPopular: Boolean
    ) {
        val currentActivity = activity

        // When already on HomeScreen the data is handed to the running instance directly;
        // otherwise a new HomeScreen is started with the data as extras.
        if (currentActivity is HomeScreen) {
            currentActivity.forcePreLiveNavigation(data, isPopular)
        } else {
            goToSpecialEventsFromChatbot(currentActivity, data, isPopular)
        }
    }

    private fun goToSpecialEventsFromChatbot(
        activity: FragmentActivity,
        data: DeepLinkInnerData? = null,
        isPopular: Boolean = true
    ) {
        // A null data object means no HomeScreen start at all on this path.
        data?.let {
            ActivityRouterBuilder(activity)
                .addBundle("DATA_FROM_DEEPLINK", it)
                .addBundle("DATA_FROM_DEEPLINK_IS_POPULAR", isPopular)
                .startIntent(HomeScreen::class.java)
        }
    }

    fun goToMaintenancePage(activity: FragmentActivity, type: MaintenanceType) {
        // Wrapped in runOnUiThread so callers on any thread can trigger it; navigation itself then
        // runs on the main thread.
        activity.runOnUiThread {
            // Each branch checks the current destination first, so a repeated call while the
            // maintenance page is already shown does not push it again.
            if (activity is HomeScreen && type == MaintenanceType.SPORTSBOOK) {
                val destination = activity.currentDestinationId()
                if (destination != R.id.maintenancePage) {
                    activity.navigateToAction(
                        NavGraphDirections.actionGlobalMaintenancePageFragment(type)
                    )
                }
            } else if (activity is CasinoNativeActivity && type == MaintenanceType.CASINO) {
                val destination = activity.currentDestinationId()
                if (destination != R.id.casinoMaintenancePage) {
                    activity.navigateToAction(
                        NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(type)
                    )
                }
            } else if (activity is SplashActivity) {
                gotoHomeScreen(activity)
            }
        }
    }
}
