package norbevel.novi.sportsbook.fragments.compose

import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * New terms and conditions as a user meets them: logged in with terms older than the current ones,
 * the home screen asks (TermsAndConditionsFragment, one of its start-up jobs) and the acceptance
 * reaches the backend stand-in.
 */
class TermsAndConditionsJobTest : AppTest() {

    private val luis = backend.Store.data.users.first { it.username == "luis" }

    /** Logs luis in, whose accepted terms are older than the current ones, and waits for the home screen to ask. */
    private fun askedForNewTerms() {
        luis.tncVersion = 0
        val token = loginToken("luis", "Luis5678!")
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor(30_000) { driver.current is HomeScreen && NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        // the start-up jobs run two seconds (of the main looper's clock) after the user is known
        driver.frames(2_500)
        assertTrue("${driver.texts()}", driver.waitFor(30_000) { accept in driver.texts() })
    }

    private val accept get() = driver.app.getString(R.string.terms_and_condition_second_button)

    @Test
    fun newTermsAreAskedForAndAccepted() {
        askedForNewTerms()
        driver.tap(accept)
        assertTrue("${driver.texts()}", driver.waitFor(30_000) { accept !in driver.texts() })
        assertEquals(1, luis.tncVersion)
        assertTrue(NoviAccountStorage.shared.userSession?.isAuthenticated == true)
    }

    @Test
    fun acceptedTermsLetTheNextPopUpShow() {
        // luis must also set deposit limits: their sheet is queued behind the terms
        luis.depositLimitRestriction = true
        try {
            askedForNewTerms()
            driver.tap(accept)
            assertTrue("${driver.texts()}", driver.waitFor(30_000) {
                (driver.current as HomeScreen).supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment") != null
            })
        } finally {
            luis.depositLimitRestriction = false
        }
    }

    @Test
    fun rejectingTheTermsLogsOut() {
        askedForNewTerms()
        driver.tap(driver.app.getString(R.string.terms_and_condition_first_button))
        assertTrue(driver.waitFor(30_000) { accept !in driver.texts() && NoviAccountStorage.shared.userSession?.isAuthenticated == false })
        assertEquals(0, luis.tncVersion)
    }
}
