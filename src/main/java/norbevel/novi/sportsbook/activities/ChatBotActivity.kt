/*
 * Hosts a chatbot page in a WebView whose HTML comes from ChatBotViewModel, loaded against the
 * chatbot base URL after the session cookies for that URL are copied in. The page talks back
 * through a JavaScript interface: chat data is matched to a stored department and handed to
 * ActivityRouter.gotoChat, and any result from that launched screen closes this activity. Link
 * clicks are routed through the deep-link conformer, and other intents and downloads are sent to
 * external activities. A flipper shows a loading child until the web client reports progress, and
 * then shows the WebView.
 */
package norbevel.novi.sportsbook.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityChatBotBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.DeepLinksManager
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.ChatBotViewModel
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.containsEnriched
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.webclients.ChatBotJavascriptInterface
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatBotActivity : BaseActivity<ChatBotViewModel>() {

    private val deepLinkManagerConformer: DeepLinkManagerConformerImpl = DeepLinkManagerConformerImpl()
    /**
     * NONE is used because the binding is only touched from the main thread, while the view model
     * and analytics use SYNCHRONIZED lazies.
     */
    override val binding: ActivityChatBotBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityChatBotBinding.inflate(layoutInflater) }
    private val analytics: NoviAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<NoviAnalytics>() }
    override val viewModel: ChatBotViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<ChatBotViewModel>() }
    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * Counts page-finished callbacks so that the first one is skipped, as traced in the web client
     * setup below.
     */
    private var count = 0
    private var STATE_LOADING = 0
    private val STATE_WEBVIEW = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
    }

    override fun onBackPressed() {
        // Back steps through the WebView history only when the view model asks for history to be
        // kept. Otherwise it falls through to the normal activity back handling.
        if (binding.webview.canGoBack() && viewModel.preserveHistory) binding.webview.goBack()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // The cache is cleared and the view destroyed before super.onDestroy so that the WebView
        // is released while the activity still exists.
        binding.webview.clearCache(true)
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun initLayout() {
        binding.webviewFlipper.displayedChild = STATE_LOADING

        binding.webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            allowContentAccess = true
        }

        // The page reaches this bridge as "callbackHandler". A null payload is ignored, and a
        // payload that cannot be deserialized only fires the
        // CHATBOT_HELVIA_DATA_CANNOT_DESERIALIZE_RESPONSE analytics event.
        binding.webview.addJavascriptInterface(ChatBotJavascriptInterface(
            { chatData ->
                chatData?.let {
                    // A department that matches nothing, a null list or null storage all yield an
                    // empty sysName.
                    val department = SportBookStorage.chatDepartments?.departments?.firstOrNull {
                        it.helviaSysname == chatData.params?.department
                    }
                    val name = chatData.params?.name ?: ""
                    val email = chatData.params?.email ?: ""
                    val deptSysName = department?.sysName ?: ""

                    // Launched through startForResult, so whatever result the chat screen returns
                    // finishes this activity.
                    ActivityRouter.gotoChat(email, name, deptSysName, this, startForResult, chatData)
                }
            },
            { analytics.chatbotFireEvent(EVENTS.CHATBOT_HELVIA_DATA_CANNOT_DESERIALIZE_RESPONSE) }
        ), "callbackHandler")

        //crashlytics diagnose
        binding.webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                // No activity for the URL is logged to Crashlytics instead of crashing.
                startActivity(i)
            } catch (ex: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().log(String.format("%s %s %s", "setDownloadListener", "ChatBotActivity", ex.printStackTrace()))
            }
        }

        // The first callback is skipped and the second one shows the page. For example, with count
        // 0 it becomes 1 and the loader stays. On the next callback the flipper switches to
        // STATE_WEBVIEW.
        binding.webview.webViewClient = NoviWebClient(
            { if (count == 0) count++ else binding.webviewFlipper.displayedChild = STATE_WEBVIEW },
            { error ->
                ErrorTracker.send(LogTypes.ERROR, SplashActivity::class.java.simpleName, error.message)
                // Codes 200 through 398 still reveal the page, for example 200 shows it while 399
                // does not.
                if (error.errorCode in (200 until 399)) binding.webviewFlipper.displayedChild = STATE_WEBVIEW
            },
            handleInternalIntent(),
            { link ->
                val intentType = if (link.containsEnriched()) DeepLinksManager.extractTwoLastParts else null
                (deepLinkManagerConformer.universalLinksRouteManager(weakSelf(), intentType))(link ?: "")
                true
            }
        )
        binding.webview.webChromeClient = NoviChromeWebClient()

        val cookieManager = CookieManager.getInstance()
        // Every existing cookie is wiped before the chatbot cookies are added, so the page sees
        // only this session's set. Third-party cookies are allowed for this WebView.
        cookieManager.removeAllCookies(null)
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webview, true)
        val cookies = ConnectionStorage.getCookiesFor(viewModel.chatbotBaseUrl).orEmpty()

        try {
            // Splitting on ";" keeps any leading space. For example, "a=1; b=2" sets "a=1" and "
            // b=2" on the chatbot host.
            val splittedCookies = cookies.split(";")
            for (cookie in splittedCookies) cookieManager.setCookie(Uri.parse(viewModel.chatbotBaseUrl).host, cookie)
            // Mark the webview channel for the chatbot
            cookieManager.setCookie(Uri.parse(viewModel.chatbotBaseUrl).host, "Webview-Channel=AndroidMobile")
        } catch (ex: Exception) {
            // Any failure while setting cookies is only printed, and the page still loads below.
            ex.printStackTrace()
        }
        // Loading the view model's HTML with chatbotBaseUrl as the base URL makes relative
        // requests and the cookies above apply to the chatbot host.
        binding.webview.loadDataWithBaseURL(viewModel.chatbotBaseUrl, viewModel.configureChatbotHTML(), "text/html", "UTF-8", null)
    }

    override fun render(viewState: ViewState) {

    }

    override fun onNewIntent(intent: Intent) {
        // Observation stops and the form data and history are cleared before the new intent
        // replaces the old one. Back navigation therefore cannot return to the previous
        // conversation's pages.
        viewModel.stopObservation(this)
        binding.webview.clearFormData()
        binding.webview.clearHistory()
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the activity result API requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    /**
     * Starts the intent the web client passes in, logging when nothing can handle it, and returns
     * true in both cases.
     */
    private fun handleInternalIntent(): ((Intent) -> Boolean) = {
        try {
            startActivity(it)
        } catch (ex: ActivityNotFoundException) {
            Log.d("exception", ex.toString())
        }
        true
    }
}
