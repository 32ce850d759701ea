/*
 * Works through the account menu's jobs as a signed-in user: time-outs, self-exclusion, account
 * closure, transaction and casino history, cancelling a pending withdrawal, deposit limits,
 * contact and cookie preferences, and changing the password. `openAccount` logs in through a
 * stored token, waits for home and an authenticated session, and routes to a menu tab. The screens
 * are Compose, so the helpers walk each window's semantics trees, topmost first, and invoke the
 * `OnClick` and `SetText` actions directly. Every test changes the shared backend user "demo". The
 * fields snapshot its state when the test instance is built, and `restoreTheUser` writes that
 * state back and removes its transactions after each test.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Jobs of the account menu (UserMenuActivity) reached as a user reaches them, logged in on the
 * home screen, against the backend stand-in.
 */
@Config(qualifiers = "w360dp-h1800dp") // a tall screen: the account sections fit without scrolling
class AccountMenuJobsTest : AppTest() {

    private fun string(id: Int) = driver.app.getString(id)

    /**
     * It returns nothing and fails with the current activity's class and texts if `condition`
     * doesn't hold within the limit, 30 s by default.
     */
    private fun waitFor(millis: Long = 30_000, condition: () -> Boolean) =
        assertTrue("${driver.current.javaClass.simpleName}: ${driver.texts()}", driver.waitFor(millis, condition))

    /**
     * It waits for an authenticated session as well as for home, because the account route needs a
     * signed-in user.
     */
    private fun openAccount(tab: MenuFragmentTypes, user: String = "demo", password: String = "Demo1234!") {
        val token = loginToken(user, password)
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        waitFor { driver.current is HomeScreen }
        waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true }
        // The cast holds because `HomeScreen` is current after the waits above.
        ActivityRouter.gotoAccount(driver.current as FragmentActivity, tab)
        waitFor { driver.current is UserMenuActivity }
    }

    /** The editable compose fields on screen. */
    private fun fields() = windowNodes().flatten().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The compose nodes of each window, the top window first. */
    private fun windowNodes(): List<List<SemanticsNode>> {
        // This is a pre-order walk: each node comes before its children, so the order on screen
        // from top to bottom is kept.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // This finds every shown Compose root under a view, recursing through `ViewGroup`
        // children, so Compose content inside dialogs and popups is found as well.
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // The unmerged tree is used so text nodes inside a clickable, such as a button's label,
        // appear as nodes of their own.
        return driver.windows().reversed().flatMap { roots(it) }.map { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * `Text` is a list of annotated strings. The check is true if any of them passes and false for
     * nodes without text.
     */
    private fun shows(node: SemanticsNode, text: (String) -> Boolean) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { text(it.text) } == true

    /** Taps the element that holds a text starting with [start] (a button that also shows an amount). */
    private fun tapStartingWith(start: String) {
        // The first node whose text starts with `start` is usually not clickable itself.
        var target = windowNodes().flatten().firstOrNull { shows(it) { t -> t.startsWith(start) } }
        // It climbs to the nearest ancestor with an `OnClick` action, which is the element a
        // user's tap would reach.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // `checkNotNull` fails with the on-screen texts when no text matched or no ancestor was
        // clickable.
        checkNotNull(target) { "nothing shows \"$start\": ${driver.texts()}" }.config[SemanticsActions.OnClick].action?.invoke()
        // A 1.5-second settle gives the tap's request and recomposition time to finish.
        driver.settle(1_500)
    }

    private fun typeIntoField(index: Int, text: String) {
        // `SetText` replaces the whole field content, as typing into an empty field would. The
        // index throws if fewer fields are shown.
        fields()[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        driver.settle(500)
    }

    /**
     * A getter, so each read finds the current record in the backend store.
     */
    private val demo get() = backend.Store.data.users.first { it.username == "demo" }

    /**
     * JUnit builds a new instance for each test, so these snapshots hold the user's state as it
     * was before the test ran.
     */
    private val funds = demo.funds to demo.withdrawable

    /**
     * Copying the map keeps the snapshot from following later changes to the live map.
     */
    private val contact = HashMap(demo.contact)

    private val password = demo.password

    private val gdpr = HashMap(demo.gdpr)

    @After
    fun restoreTheUser() {
        // The reset runs under the user's monitor, the same lock the tests take when they change
        // it.
        synchronized(demo) {
            demo.excludedUntil = 0; demo.closed = false
            demo.pendingWithdraws.clear()
            demo.funds = funds.first; demo.withdrawable = funds.second
            demo.contact.clear(); demo.contact.putAll(contact)
            demo.password = password
            demo.gdpr.clear(); demo.gdpr.putAll(gdpr)
        }
        // Only this user's transactions are removed, so the history test's deposit doesn't carry
        // into other tests.
        synchronized(backend.Store.transactions) { backend.Store.transactions.removeAll { it["profileId"] == demo.profileId } }
    }

    /** Opens a section of the account management part of the details tab, types the password and saves. */
    private fun saveAccountManagement(section: Int, password: String) {
        // The account-management actions live in the details tab.
        openAccount(MenuFragmentTypes.AccountDetails)
        waitFor { string(section) in driver.texts() }
        driver.tap(string(section))
        // Waiting for exactly one field means the section has opened its password field and
        // nothing else.
        waitFor { string(R.string.save) in driver.texts() && fields().size == 1 }
        typeIntoField(0, password)
        driver.tap(string(R.string.save))
        // the app asks once more before it acts
        waitFor { string(R.string.confirm) in driver.texts() }
        driver.tap(string(R.string.confirm))
    }

    /**
     * `== false` requires a session that exists and is logged out; a null session doesn't count.
     */
    private fun loggedOut() = NoviAccountStorage.shared.userSession?.isAuthenticated == false

    @Test
    fun aTimeOutEndsTheSessionAndKeepsTheUserOut() {
        saveAccountManagement(R.string.cool_off_bet_break, "Demo1234!")
        // A future `excludedUntil` shows the server applied the break. The session ending shows
        // the app logged the user out.
        waitFor { demo.excludedUntil > System.currentTimeMillis() && loggedOut() }
        // A time-out must not close the account.
        assertFalse(demo.closed)
    }

    @Test
    fun selfExclusionEndsTheSession() {
        saveAccountManagement(R.string.cool_off_self_block, "Demo1234!")
        waitFor { demo.excludedUntil > System.currentTimeMillis() && loggedOut() }
    }

    @Test
    fun closingTheAccountEndsTheSession() {
        saveAccountManagement(R.string.cool_off_close_account, "Demo1234!")
        waitFor { demo.closed && loggedOut() }
    }

    @Test
    fun aWrongPasswordKeepsTheUserInAndSaysWhy() {
        saveAccountManagement(R.string.cool_off_bet_break, "Wrong123!")
        // The server's reason is shown on screen.
        waitFor { "The password is wrong." in driver.texts() }
        assertTrue(NoviAccountStorage.shared.userSession?.isAuthenticated == true)
        // `excludedUntil` still 0 means the server applied nothing.
        assertEquals(0L, demo.excludedUntil)
    }

    @Test
    fun transactionHistoryListsTheUsersWalletMoves() {
        // a deposit made on the payment page, which the stand-in does not run
        backend.Store.addTransaction(demo, "DEPOSIT", 250.0)
        openAccount(MenuFragmentTypes.TransactionHistory)
        // its line shows the amount and the type (the tab of the same name shows it once more)
        waitFor { driver.texts().any { it.endsWith("$250.00") } && driver.texts().count { it == string(R.string.DEPOSIT) } == 2 }
    }

    @Test
    fun casinoHistoryOfAUserWithoutRoundsSaysSo() {
        openAccount(MenuFragmentTypes.CasinoHistory)
        waitFor { string(R.string.casinoTransactionNoFound) in driver.texts() }
    }

    @Test
    fun aPendingWithdrawalIsCancelledBeforeADeposit() {
        synchronized(demo) {
            // This is a pending withdrawal of 300 under id 4711, shown as "#4711" on the deposit
            // tab.
            demo.pendingWithdraws += backend.Withdraw().apply { id = 4711; method = "openapi"; amount = 300.0; date = System.currentTimeMillis() }
        }
        // Funds are read before the cancel, so the refund can be checked as a difference.
        val funds = demo.funds
        openAccount(MenuFragmentTypes.Deposit)
        // the deposit tab first offers the pending withdrawal, ticked, for cancelling
        waitFor { string(R.string.bank_transfer) in driver.texts() && "#4711" in driver.texts().joinToString() }
        // The revoke button also shows an amount, so it is matched by how its text starts.
        tapStartingWith(string(R.string.withdrawal_revoke_selected))
        waitFor { string(R.string.cancel_withdrawal_success) in driver.texts() }
        assertTrue(demo.pendingWithdraws.isEmpty())
        // Cancelling returns the 300 to funds; for example 500 becomes 800. The delta of 0.001
        // absorbs `Double` rounding.
        assertEquals(funds + 300.0, demo.funds, 0.001)
    }

    /** Taps the check box beside the label [label] (the clickable just before it in its row). */
    private fun tickBoxBeside(label: String) {
        // This is the first node whose text equals the label exactly.
        val text = windowNodes().flatten().first { shows(it) { t -> t == label } }
        val row = checkNotNull(text.parent).children
        // The box is the last clickable sibling before the label in its row. `last` throws if
        // nothing clickable precedes it.
        val box = row.take(row.indexOfFirst { it.id == text.id }).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // A second tap on the same box toggles it back, which the cookie test uses.
        box.config[SemanticsActions.OnClick].action?.invoke()
        driver.settle(1_500)
    }

    @Test
    fun aDepositLimitOverTheMaximumIsRefused() {
        openAccount(MenuFragmentTypes.AccountDetails)
        waitFor { string(R.string.depositlimitnotify_intro_title) in driver.texts() }
        driver.tap(string(R.string.depositlimitnotify_intro_title))
        waitFor { string(R.string.deposit_limit_daily_limit) in driver.texts() }
        tickBoxBeside(string(R.string.deposit_limit_daily_limit))
        // "other" in the limit's list opens the field for an amount of one's own
        windowNodes().flatten().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Dropdown Arrow") == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action?.invoke()
        val other = string(R.string.other_item)
        // An open menu keeps the looper busy, so it is stepped task by task until the "other" item
        // shows.
        whileTheMenuIsOpen { other in driver.texts() }
        var choice = windowNodes().flatten().firstOrNull { shows(it) { t -> t == other } }
        // The nearest clickable ancestor of the "other" text is the menu item.
        while (choice != null && choice.config.getOrNull(SemanticsActions.OnClick) == null) choice = choice.parent
        checkNotNull(choice).config[SemanticsActions.OnClick].action?.invoke()
        // A single window left means the menu popup has closed.
        whileTheMenuIsOpen { driver.windows().size == 1 }
        // Two fields: the custom amount and then the password.
        waitFor { fields().size == 2 }
        // the highest daily deposit limit offered is 50,000: the MX details screen leaves the range to the server
        typeIntoField(0, "50001")
        typeIntoField(1, "Demo1234!")
        driver.tap(string(R.string.save))
        // the app asks once more before it sends the limit
        waitFor { string(R.string.confirm) in driver.texts() }
        driver.tap(string(R.string.confirm))
        waitFor { "The daily limit can be at most 50000." in driver.texts() }
        // A refused limit must leave no daily deposit limit on the server.
        assertTrue(demo.limits.none { it.type == "deposit" && it.period == "daily" })
    }

    @Test
    fun contactBySmsIsTickedAndSaved() {
        // demo takes mail (data.json) and no texts yet
        synchronized(demo) { demo.contact["email"] = true; demo.contact["sms"] = false; demo.contact["phone"] = false }
        openAccount(MenuFragmentTypes.AccountDetails)
        waitFor { string(R.string.account_settings_contact) in driver.texts() }
        driver.tap(string(R.string.account_settings_contact))
        waitFor { string(R.string.gdpr_ContactViaSms) in driver.texts() }
        tickBoxBeside(string(R.string.gdpr_ContactViaSms))
        driver.tap(string(R.string.save))
        // The server holding sms as true shows the tick was saved.
        waitFor { demo.contact["sms"] == true }
        // the boxes left alone keep their saved state
        assertEquals(true, demo.contact["email"])
        assertEquals(false, demo.contact["phone"])
    }

    @Test
    fun aNewPasswordIsSavedAndTakesTheNextLogin() {
        openAccount(MenuFragmentTypes.AccountDetails)
        waitFor { string(R.string.account_details_change_password) in driver.texts() }
        driver.tap(string(R.string.account_details_change_password))
        // the current password, the new one and the new one again
        waitFor { fields().size == 3 }
        typeIntoField(0, "Demo1234!")
        typeIntoField(1, "Nueva1234!")
        typeIntoField(2, "Nueva1234!")
        driver.tap(string(R.string.save))
        waitFor { string(R.string.account_details_change_password_success) in driver.texts() }
        // `loginToken` throws on a refused login, so a returned token shows the server now takes
        // the new password.
        assertTrue(loginToken("demo", "Nueva1234!").isNotEmpty())
    }

    @Test
    fun socialCookiesAreAllowedAndTakenBack() {
        // demo allows profiling (data.json) and no social cookies yet
        synchronized(demo) { demo.gdpr["ProfileCreation"] = true; demo.gdpr["SocialCookies"] = false }
        openAccount(MenuFragmentTypes.AccountDetails)
        waitFor { string(R.string.account_settings_personal_data_subtitle) in driver.texts() }
        driver.tap(string(R.string.account_settings_personal_data_subtitle))
        waitFor { string(R.string.account_settings_social_media_cookies) in driver.texts() }
        tickBoxBeside(string(R.string.account_settings_social_media_cookies))
        driver.tap(string(R.string.save))
        waitFor { demo.gdpr["SocialCookies"] == true }
        // Profiling, not touched, must keep its saved value.
        assertEquals(true, demo.gdpr["ProfileCreation"])
        // the saved choice is the one to change from: taking it back is saved too
        tickBoxBeside(string(R.string.account_settings_social_media_cookies))
        driver.tap(string(R.string.save))
        waitFor { demo.gdpr["SocialCookies"] == false }
    }
}
