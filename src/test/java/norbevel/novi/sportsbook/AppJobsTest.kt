package norbevel.novi.sportsbook

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.util.Locale
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import norbevel.novi.sportsbook.activities.CasinoGameActivity
import norbevel.novi.sportsbook.activities.CasinoNativeActivity
import norbevel.novi.sportsbook.activities.ChatBotActivity
import norbevel.novi.sportsbook.activities.GiftCharityActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.activities.zendesk.ZenDeskChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskFormActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateSuccesActivity
import norbevel.novi.sportsbook.dialogs.ZendeskCloseChatAlertDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.webclients.ChatBotJavascriptInterface
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSettingsViewHolder
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import zendesk.chat.Chat

/**
 * Support and settings, reached from the home screen as a user reaches them: the product drawer,
 * a push notification, the account's inbox.
 */
class AppJobsTest : AppTest() {

    private fun home() = driver.current as HomeScreen

    /** Keeps the user's refresh token, as a device that logged in before does. */
    private fun loggedInBefore(user: String, password: String) {
        val token = loginToken(user, password)
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
    }

    private fun startHome(user: String? = null, password: String? = null) {
        if (user != null && password != null) loggedInBefore(user, password)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
    }

    private fun openDrawer() {
        val toolbar = home().binding.content.commonToolbar.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        driver.frames()
        assertTrue(home().binding.homeDrawerLayout.isDrawerOpen(Gravity.START))
    }

    /** Scrolls the drawer's menu to its last rows (settings, social links), as the user does. */
    private fun scrollDrawerToEnd() {
        val list = home().binding.homeProductNavView.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollBy(0, 10_000)
        // a moment passes before the tap (the app drops taps within 2 s of the device clock's start)
        driver.frames(2_000)
    }

    private fun drawerRow(match: (RecyclerView.ViewHolder) -> Boolean): View {
        val list = home().binding.homeProductNavView.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map(list::getChildAt).first { match(list.getChildViewHolder(it)) }
    }

    @Test
    fun settingsChangeTheOddsFormat() {
        startHome("luis", "Luis5678!")
        openDrawer()
        scrollDrawerToEnd()
        driver.tapView(drawerRow { it is ProductMenuSettingsViewHolder })
        assertTrue(driver.waitFor { driver.current is SettingsActivity })
        driver.current.findViewById<View>(R.id.settings_item_odds).performClick()
        driver.settle(500)
        driver.tap(driver.app.getString(R.string.settings_odds_fractional))
        driver.tap(driver.app.getString(R.string.general_ok))
        assertTrue(driver.waitFor { NoviAccountStorage.shared.currentOdd?.oddTypeEnum == OddTypesEnum.Fractional })
        // back home, the prices read in it: Monterrey's 2.30 as 13/10
        driver.current.onBackPressed()
        assertTrue(driver.waitFor { driver.current is HomeScreen && "13/10" in driver.texts() })
    }

    @Test
    fun settingsChangeTheLanguage() {
        startHome("demo", "Demo1234!")
        openDrawer()
        scrollDrawerToEnd()
        driver.tapView(drawerRow { it is ProductMenuSettingsViewHolder })
        assertTrue(driver.waitFor { driver.current is SettingsActivity })
        driver.current.findViewById<View>(R.id.settings_item_language).performClick()
        driver.settle(500)
        driver.tap(driver.app.getString(R.string.settings_lang_english))
        driver.tap(driver.app.getString(R.string.general_ok))
        // the account's language changes at the stand-in, then the app's, and the screen is built again in it
        assertTrue(driver.waitFor(30_000) {
            NoviAccountStorage.shared.currentLocale == Locale.US && driver.current is SettingsActivity &&
                driver.current.findViewById<View>(R.id.settingsLoadingCnt).visibility == View.GONE
        })
        assertEquals("en-US", backend.Store.data.users.first { it.username == "demo" }.language)
    }

    @Test
    fun pictureInPictureNoticeIsSilencedForGood() {
        startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        driver.current.findViewById<View>(R.id.casinoButton).performClick()
        assertTrue(driver.waitFor(30_000) { driver.current is CasinoNativeActivity && "Book of Aztec" in driver.texts() })
        driver.tap("Book of Aztec")
        assertTrue(driver.waitFor { driver.current is CasinoGameActivity })
        val game = driver.current as CasinoGameActivity
        val notice = driver.app.getString(R.string.pip_first_time_info)
        game.binding.casinoPip.performClick()
        assertTrue(driver.waitFor { notice in driver.texts() })
        driver.windows().reversed().firstNotNullOf { it.findViewById<CheckBox>(R.id.dontShowAgainCheckBox) }.performClick()
        driver.tap(driver.app.getString(R.string.approve_text))
        assertTrue(game.isInPictureInPictureMode)
        // the next game in the small window goes there without the notice
        game.binding.casinoPip.performClick()
        driver.settle(1_000)
        assertTrue(notice !in driver.texts())
        assertTrue(NoviCasinoStorage.shared.pipDontShowAgain)
    }

    @Test
    fun socialLinkOpensTheBrowser() {
        startHome()
        openDrawer()
        scrollDrawerToEnd()
        driver.tapView(home().binding.homeProductNavView.findViewById(R.id.product_menu_social_facebook))
        driver.settle(500)
        // with no custom tabs browser on the device the link opens in the app's web view (WebviewFallback)
        assertTrue(
            driver.external.any { it.dataString?.contains("facebook") == true } ||
                driver.current.intent.getStringExtra("WebViewActivity.ARG_URL")?.contains("facebook") == true
        )
    }

    @Test
    fun termsPageOfTheMenuOpensInTheUsersSession() {
        startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        openDrawer()
        // a moment passes before the tap (the app drops taps within 2 s of the device clock's start)
        driver.frames(2_000)
        driver.tap(driver.app.getString(R.string.product_menu_terms))
        assertTrue(driver.waitFor { driver.current is WebViewActivity })
        // the configuration's page (data.json), with the stand-in's session of the user as its cookie
        val terms = "https://www.sportsbook.example/terms"
        val page = driver.current.findViewById<WebView>(R.id.webview)
        assertTrue(driver.waitFor { shadowOf(page).lastLoadedUrl == terms })
        val session = CookieManager.getInstance().getCookie(terms).orEmpty().split(";").map { it.trim() }
            .firstOrNull { it.startsWith(backend.Store.SESSION_COOKIE + "=") }?.substringAfter("=")
        assertEquals(backend.Store.data.users.first { it.username == "demo" }.profileId, backend.Store.sessions[session]?.profileId)
    }

    @Test
    fun mailLinkOfAPageOpensTheMailApp() {
        fromAHelpPage("""{"actionName":"mailto","actionObj":{"url":"mailto:ayuda@sportsbook.example"}}""")
        driver.settle(500)
        val mail = driver.external.last()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("ayuda@sportsbook.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }

    @Test
    fun sportsLinkOfAPageWithoutAnAddressOpensTheSports() {
        // the page's link to the sports carries no address (a JSON null): the plain sports page opens
        fromAHelpPage("""{"actionName":"prelive","actionObj":{"url":null}}""")
        assertTrue(driver.waitFor { driver.current is HomeScreen })
    }

    @Test
    fun aHelpPageTheServerFailsStaysLoadingUntilItLoads() {
        startHome()
        val help = "https://www.sportsbook.example/es/ayuda"
        ActivityRouter.gotoWebViewScreen(home(), help)
        assertTrue(driver.waitFor { driver.current is WebViewActivity })
        val page = driver.current.findViewById<WebView>(R.id.webview)
        val flipper = driver.current.findViewById<ViewFlipper>(R.id.webview_flipper)
        val client = shadowOf(page).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(help)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // the site answers 503: the page finishes with the server's error, and the loading view stays
        client.onPageStarted(page, help, null)
        client.onReceivedHttpError(page, request, WebResourceResponse("text/html", "UTF-8", 503, "Service Unavailable", emptyMap(), null))
        client.onPageFinished(page, help)
        driver.settle(500)
        assertEquals(0, flipper.displayedChild)
        // the next load of the page succeeds, and the page shows
        client.onPageStarted(page, help, null)
        client.onPageFinished(page, help)
        driver.settle(500)
        assertEquals(1, flipper.displayedChild)
    }

    private fun fromAHelpPage(message: String) {
        startHome()
        // a page of the site in the app's web view, as the menu's pages open
        ActivityRouter.gotoWebViewScreen(home(), "https://www.sportsbook.example/es/ayuda")
        assertTrue(driver.waitFor { driver.current is WebViewActivity })
        val page = driver.current.findViewById<WebView>(R.id.webview)
        // the page's script hands the link to the app
        (shadowOf(page).getJavascriptInterface("callbackHandler") as WebViewJavascriptInterface)
            .receiveMessageFromJS(message)
    }

    private fun openLiveChat() {
        startHome()
        openDrawer()
        driver.tap(driver.app.getString(R.string.product_menu_communication_section_live))
        assertTrue(driver.waitFor { driver.current is ZendeskFormActivity })
        driver.type(R.id.userNameField, "Ana")
        driver.type(R.id.emailField, "ana@example.invalid")
        driver.current.findViewById<View>(R.id.chatBtn).performClick()
        assertTrue(driver.waitFor { driver.current is ZenDeskChatActivity })
    }

    // luis is no VIP player, and the chatbot is supported and its services answer: the live chat row opens the chatbot
    private fun openChatbot(): WebView {
        startHome("luis", "Luis5678!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        openDrawer()
        driver.tap(driver.app.getString(R.string.product_menu_communication_section_live))
        assertTrue(driver.waitFor(30_000) { driver.current is ChatBotActivity })
        return driver.current.findViewById(R.id.webview)
    }

    // the page's script hands the chat to an agent of the department it names
    private fun handOver(page: WebView, department: String) {
        (shadowOf(page).getJavascriptInterface("callbackHandler") as ChatBotJavascriptInterface)
            .receiveMessageFromJS("""[{"params":{"department":"$department","name":"Luis","email":"luis@example.invalid"},"history":[]}]""")
        assertTrue(driver.waitFor { driver.current is ZenDeskChatActivity })
    }

    @Test
    fun chatbotHandsOverToTheLiveChat() {
        val page = openChatbot()
        // the chat page with the deployment that the remote config names for the user's language
        assertTrue("\"deploymentId\": 'bot-es'" in shadowOf(page).lastLoadDataWithBaseURL.data)
        handOver(page, "support")
        assertEquals("support", driver.current.intent.getStringExtra("department"))
    }

    @Test
    fun chatbotHandsOverADepartmentTheAppDoesNotList() {
        // a department the app's list of chat departments does not hold: the chat still opens, with no department
        handOver(openChatbot(), "billing")
        assertEquals("", driver.current.intent.getStringExtra("department"))
    }

    @Test
    fun chatbotPageGivesTheScriptAnEmailWithAnApostropheAsItIs() {
        val luis = backend.Store.data.users.first { it.username == "luis" }
        val email = luis.email
        luis.email = "luis.o'neil@example.invalid"
        try {
            val page = shadowOf(openChatbot()).lastLoadDataWithBaseURL.data
            // the string literal that the page's script reads the email from
            val literal = Regex("email: (.*),").find(page)!!.groupValues[1]
            assertEquals("luis.o'neil@example.invalid", JsonParser.parseString(literal).asString)
        } finally {
            luis.email = email
        }
    }

    @Test
    fun chatAnAgentJoinedIsRatedWhenTheUserEndsIt() {
        openLiveChat()
        // the chat service's side: an agent joins and writes
        Chat.providers()!!.chatProvider().agentJoins("Marta", "Hola Ana, ¿en qué te ayudo?")
        assertTrue(driver.waitFor { "Hola Ana, ¿en qué te ayudo?" in driver.texts() })
        driver.tapView(driver.current.findViewById(R.id.closeBtn))
        driver.settle(500)
        driver.windows().reversed().firstNotNullOf { it.findViewById<View>(R.id.submitBtn) }.performClick()
        assertTrue(driver.waitFor { driver.current is ZendeskRateActivity })
        // a moment passes before the taps (the stars drop taps within 2 s of the device clock's start)
        driver.frames(2_000)
        for ((bar, star) in listOf(R.id.knowledge to R.id.star_three, R.id.responsiveness to R.id.star_four, R.id.friendliness to R.id.star_five)) {
            driver.tapView(driver.current.findViewById<View>(bar).findViewById(star))
            driver.settle(300)
        }
        driver.tap(driver.app.getString(R.string.action_submit_rate_btn))
        assertTrue(driver.waitFor { driver.current is ZendeskRateSuccesActivity })
        assertEquals(listOf("friendliness-5", "responsiveness-4", "knowledge-3"), Chat.providers()!!.profileProvider().visitorTags)
    }

    @Test
    fun theQuestionToEndTheChatStaysWhenTheDeviceTurns() {
        openLiveChat()
        Chat.providers()!!.chatProvider().agentJoins("Marta", "Hola Ana, ¿en qué te ayudo?")
        assertTrue(driver.waitFor { "Hola Ana, ¿en qué te ayudo?" in driver.texts() })
        driver.tapView(driver.current.findViewById(R.id.closeBtn))
        driver.settle(500)
        driver.rotate()
        // the question is asked again over the chat; the user stays in it
        fun question() = (driver.current as ZenDeskChatActivity).supportFragmentManager
            .findFragmentByTag(ZendeskCloseChatAlertDialog::class.java.simpleName) as DialogFragment?
        assertTrue(question()?.dialog?.isShowing == true)
        question()!!.requireDialog().findViewById<View>(R.id.cancelBtn).performClick()
        assertTrue(driver.waitFor { question() == null && driver.current is ZenDeskChatActivity })
    }

    @Test
    fun galaPromotionOpensTheCharityPage() {
        startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        // the user swipes the home's carousel to its last card, the gala's
        var carousel: RecyclerView? = null
        assertTrue(driver.waitFor(30_000) {
            carousel = driver.current.findViewById(R.id.carousel)
            (carousel?.adapter?.itemCount ?: 0) > 1
        })
        carousel!!.scrollToPosition(carousel!!.adapter!!.itemCount - 1)
        driver.frames(2_000)
        driver.tap("Gala benéfica")
        assertTrue(driver.waitFor(30_000) { driver.current is GiftCharityActivity && "Gala benéfica 2026" in driver.texts() })
        // the gift competition that the remote config offers
        driver.tap("Participar")
        assertTrue(driver.waitFor { "¡Ya participas!" in driver.texts() })
    }

    @Test
    fun inboxShowsTheUsersMessages() {
        startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        // as the account menu opens it
        ActivityRouter.gotoInboxActivity(home())
        assertTrue(driver.waitFor { driver.current is InboxActivity && driver.texts().any { it.startsWith("Bienvenida\nGracias") } })
        // the stand-in's messages carry no action: the expanded message offers no button to tap
        val inbox = driver.current.window.decorView
        driver.tapView(inbox.findViewById(R.id.cardViewCl))
        driver.settle(1_500)
        assertEquals(View.GONE, inbox.findViewById<View>(R.id.actionButton).visibility)
    }

    @Test
    fun betRadioFromAPushNotification() {
        loggedInBefore("demo", "Demo1234!")
        // the push opens its destination over the home screen
        driver.open(driver.launcher().putExtra("destination", "betradio"))
        assertTrue(driver.waitFor { driver.current is BetRadioActivity && driver.texts().any { "Liga MX en vivo" in it } })
    }
}
