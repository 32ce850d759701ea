package norbevel.novi.sportsbook

import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.activities.zendesk.ZenDeskChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskFormActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSettingsViewHolder
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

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
    fun liveChatGoesFromTheContactFormToTheChat() {
        startHome()
        openDrawer()
        driver.tap(driver.app.getString(R.string.product_menu_communication_section_live))
        assertTrue(driver.waitFor { driver.current is ZendeskFormActivity })
        driver.type(R.id.userNameField, "Ana")
        driver.type(R.id.emailField, "ana@example.invalid")
        driver.current.findViewById<View>(R.id.chatBtn).performClick()
        assertTrue(driver.waitFor { driver.current is ZenDeskChatActivity })
    }

    @Test
    fun inboxShowsTheUsersMessages() {
        startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        // as the account menu opens it
        ActivityRouter.gotoInboxActivity(home())
        assertTrue(driver.waitFor { driver.current is InboxActivity && driver.texts().any { "Bienvenida" in it } })
    }

    @Test
    fun betRadioFromAPushNotification() {
        loggedInBefore("demo", "Demo1234!")
        // the push opens its destination over the home screen
        driver.open(driver.launcher().putExtra("destination", "betradio"))
        assertTrue(driver.waitFor { driver.current is BetRadioActivity && driver.texts().any { "Liga MX en vivo" in it } })
    }

    companion object {
        /** What the remote config serves: the live chat departments. */
        @BeforeClass
        @JvmStatic
        fun remoteConfig() {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mapOf(
                    "included_chat_departments" to
                        """{"departments":[{"sysName":"support","isActive":true,"chatId":"1","title":"Soporte","helviaSysname":"support"}]}"""
                )
            )
        }
    }
}
