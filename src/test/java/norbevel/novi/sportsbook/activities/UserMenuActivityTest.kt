/*
 * Logs a player in through stored credentials, opens the account menu on a chosen tab through
 * ActivityRouter, and checks what each tab shows or loads. The visible page of the ViewPager2 is
 * found through the RecyclerView inside it, and a depth-first search finds the web view on that
 * page, so the tests can read the URL it loaded or call its JavaScript bridge. Compose text fields
 * are not plain views, so typeIntoField reaches them through semantics nodes across every window.
 * Each test begins with openAccount, which must run before any helper that reads the pager.
 */
package norbevel.novi.sportsbook.activities

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import kotlin.concurrent.thread
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account menu and payments, reached as a user reaches them: logged in on the home screen,
 * the account menu (UserMenuActivity) opens on the tab asked for.
 */
@Config(qualifiers = "w360dp-h1800dp") // a tall screen: the account sections fit without scrolling
class UserMenuActivityTest : AppTest() {

    private fun openAccount(tab: MenuFragmentTypes) {
        // a device always has an ANDROID_ID, the key of the stored credentials; Robolectric's is empty
        if (NoviAccountStorage.shared.deviceId.isNullOrEmpty()) {
            // The same id goes into both the secure settings and the account storage, so the two
            // agree when the credentials are encrypted and read back.
            Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            NoviAccountStorage.shared.deviceId = "0123456789abcdef"
        }
        val token = loginToken("demo", "Demo1234!")
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        // The first launch of the app gets a longer timeout than the waits that follow.
        assertTrue(driver.waitFor(30_000) { driver.current is HomeScreen })
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        // Routing from the running home screen goes straight to the requested tab, without
        // clicking through the menu.
        ActivityRouter.gotoAccount(driver.current as FragmentActivity, tab)
        assertTrue(driver.waitFor { driver.current is UserMenuActivity })
    }

    private fun pager() = driver.current.findViewById<ViewPager2>(R.id.pager)

    private fun shows(text: String) = driver.waitFor { driver.texts().any { text in it } }

    private fun webView(): WebView? {
        // Returns the view itself when it is a WebView, otherwise the first WebView among its
        // descendants, searched depth first.
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at the
        // current item is the visible page, and it is null while that page is not laid out, which
        // makes webView return null.
        val page = (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager().currentItem)?.itemView
        return page?.let(::find)
    }

    private fun loadedUrl(): String? = webView()?.let { shadowOf(it).lastLoadedUrl }

    /** Types into the n-th editable compose field on screen (top to bottom). */
    private fun typeIntoField(index: Int, text: String) {
        // Collects, in tree order, every node that accepts SetText; that order is what lets the
        // index count fields from top to bottom.
        fun walk(node: SemanticsNode, out: MutableList<SemanticsNode>) {
            if (node.config.getOrNull(SemanticsActions.SetText) != null) out += node
            node.children.forEach { walk(it, out) }
        }
        // Only compose roots that are shown count, so screens hidden behind the current one add no
        // fields.
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val fields = mutableListOf<SemanticsNode>()
        driver.windows().flatMap { roots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, fields) }
        // Calls the field's SetText action directly, as typing would; an index past the fields
        // found throws.
        fields[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        driver.settle(500)
    }

    @Test
    fun depositAndWithdrawTabsOpenTheirPages() {
        openAccount(MenuFragmentTypes.Deposit)
        // Deposit is the pager's second page and quick withdrawal its third, as the item numbers
        // checked here show.
        assertEquals(1, pager().currentItem)
        assertTrue("${loadedUrl()}", driver.waitFor { loadedUrl() == "https://m.sportsbook.example/deposit" })
        driver.tap(driver.app.getString(R.string.account_menu_quick_withdrawal))
        assertEquals(2, pager().currentItem)
        assertTrue("${loadedUrl()}", driver.waitFor { loadedUrl() == "https://m.sportsbook.example/withdraw" })
    }

    @Test
    fun thePaymentPageLogsTheUserOut() {
        openAccount(MenuFragmentTypes.Deposit)
        assertTrue("${loadedUrl()}", driver.waitFor { loadedUrl() == "https://m.sportsbook.example/deposit" })
        // the page posts its "logout" action to the app's bridge, which the web view calls on a thread of its own
        val bridge = shadowOf(webView()).getJavascriptInterface("callbackHandler") as WebViewJavascriptInterface
        // join() returns only once the message has been handled on that thread, so the wait below
        // starts after the logout is under way.
        thread { bridge.receiveMessageFromJS("""{"actionName":"logout"}""") }.join()
        // the app then fetches a new session: a guest's, as the stand-in has ended the user's
        assertTrue(driver.waitFor(30_000) { NoviAccountStorage.shared.userSession?.isAuthenticated == false })
    }

    @Test
    fun accountDetailsShowTheUsersData() {
        openAccount(MenuFragmentTypes.AccountDetails)
        assertEquals(0, pager().currentItem)
        // The failure message lists every text on screen, which shows what was there instead.
        assertTrue("${driver.texts()}", shows("Ana") && shows("demo"))
    }

    @Test
    fun aMismatchedNewPasswordIsRefused() {
        openAccount(MenuFragmentTypes.AccountDetails)
        assertTrue("${driver.texts()}", shows(driver.app.getString(R.string.account_details_change_password)))
        driver.tap(driver.app.getString(R.string.account_details_change_password))
        assertTrue("${driver.texts()}", shows(driver.app.getString(R.string.account_password_inner_title)))
        // The fields in order are the current password, the new one and its confirmation; the last
        // two differ.
        typeIntoField(0, "Demo1234!")
        typeIntoField(1, "Nueva1234!")
        typeIntoField(2, "Otra1234!")
        driver.tap(driver.app.getString(R.string.save))
        assertTrue("${driver.texts()}", shows(driver.app.getString(R.string.reset_password_confirm_password_different)))
        // Reads the stored user straight from the backend's data to show the refused form left the
        // password unchanged.
        assertEquals("Demo1234!", backend.Store.data.users.first { it.username == "demo" }.password)
    }

    @Test
    fun responsibleGamblingShowsTheLimits() {
        // the MX menu (ListOfTabs.mapDomain("MX") is the Default list) has no tab of its own for it: the limits are
        // a section of the account details tab (MxDetailsAccountDataFactoryConformer)
        openAccount(MenuFragmentTypes.AccountDetails)
        assertEquals(0, pager().currentItem)
        assertTrue("${driver.texts()}", shows(driver.app.getString(R.string.account_menu_restriction)))
    }
}
