package norbevel.novi.sportsbook.fragments.login

import android.view.View
import androidx.fragment.app.DialogFragment
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenActivity
import norbevel.novi.resetpasswordmodule.press
import norbevel.novi.sportsbook.activities.HomeScreen
import novi.norbevel.library.account.NoviAccountStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import norbevel.novi.reset_password.R as ResetR

/**
 * Log in as a user does: from the home shell's account button (a guest is asked to log in, through
 * LogInConformerImpl) into the login dialog, against the backend stand-in.
 */
class LoginJobTest : AppTest() {

    private fun string(id: Int) = driver.app.getString(id)

    private fun loginDialog() = (driver.current as HomeScreen).supportFragmentManager
        .findFragmentByTag(LoginComposeFragment.LOGIN_DIALOG_TAG)

    private fun openLogin() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        driver.current.findViewById<View>(R.id.quickDepositBtn).performClick()
        assertTrue(driver.waitFor(5_000) { loginDialog()?.isResumed == true })
    }

    @Test
    fun logInFromTheAccountButton() {
        openLogin()
        driver.typeInto(string(R.string.username_hint), "demo")
        driver.typeInto(string(R.string.register_password_hint), "Demo1234!")
        driver.tap(string(R.string.login))
        // without "remember me" the app asks once; logging in without it
        driver.tap(string(R.string.login_remember_me_dialog_ignore_text))
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true && loginDialog() == null })
    }

    @Test
    fun theRememberMeQuestionClosesWhenTheDeviceTurns() {
        openLogin()
        driver.typeInto(string(R.string.username_hint), "demo")
        driver.typeInto(string(R.string.register_password_hint), "Demo1234!")
        driver.tap(string(R.string.login))
        assertTrue(driver.waitFor { string(R.string.login_remember_me_dialog_ignore_text) in driver.texts() })
        driver.rotate()
        // the question, whose answers can't be rebuilt, is closed, and the login is shown again
        val screen = driver.current as HomeScreen
        assertTrue(driver.waitFor {
            screen.supportFragmentManager.findFragmentByTag("LOGIN_REMEMBER_ME_TAG") == null &&
                (loginDialog() as DialogFragment?)?.dialog?.isShowing == true
        })
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersReason() {
        openLogin()
        driver.typeInto(string(R.string.username_hint), "demo")
        driver.typeInto(string(R.string.register_password_hint), "Wrong123!")
        // A refusal logs out: the logout asks for a new guest session, then posts the server's reason
        // to the user stream the screen reads, and the guest session follows on that stream when its
        // answer comes. From a server that is a round trip later, long after the main thread handed
        // the reason on; the stand-in here answers within a few ms, maybe before the main looper ran
        // (and a later post replaces one not yet handed on), so its answer is held until the reason shows.
        val reasonShown = CountDownLatch(1)
        val holdSession: ((Request) -> Request) -> ((Request) -> Request) = { next ->
            { request ->
                if (request.url.path.endsWith("useraccount/session")) reasonShown.await(30, TimeUnit.SECONDS)
                next(request)
            }
        }
        FuelManager.instance.addRequestInterceptor(holdSession)
        try {
            driver.tap(string(R.string.login))
            driver.tap(string(R.string.login_remember_me_dialog_ignore_text))
            assertTrue(driver.waitFor(30_000) { "Invalid username or password." in driver.texts() })
        } finally {
            reasonShown.countDown()
            FuelManager.instance.removeRequestInterceptor(holdSession)
        }
        // the guest session that follows leaves the reason and the dialog as they are
        assertTrue(driver.waitFor(30_000) { NoviAccountStorage.shared.userSession != null })
        driver.settle(1_000)
        assertFalse(NoviAccountStorage.shared.userSession?.isAuthenticated == true)
        assertTrue(loginDialog() != null && "Invalid username or password." in driver.texts())
    }

    @Test
    fun anEmptyPasswordIsMarked() {
        openLogin()
        driver.typeInto(string(R.string.username_hint), "demo")
        driver.tap(string(R.string.login))
        assertTrue(driver.waitFor(3_000) { string(R.string.empty_field) in driver.texts() })
        assertFalse(NoviAccountStorage.shared.userSession?.isAuthenticated == true)
        assertTrue(loginDialog() != null)
    }

    @Test
    fun forgotPasswordRequestsAResetCode() {
        openLogin()
        driver.tap(string(R.string.forgot_password_title_label))
        assertTrue(driver.waitFor(30_000) { driver.current is ResetRequestTokenActivity && "Correo electrónico" in driver.texts() })
        // each field is checked once the typing pauses (one pause for both fields), and the button
        // sends only when both checks passed: a wrong value first shows when its check has run
        val wrongEmail = string(ResetR.string.email_wrong_reset_pass)
        val wrongPhone = string(ResetR.string.phone_number_wrong_reset_pass)
        driver.typeInto("Correo electrónico", "demo@example")
        assertTrue(driver.waitFor(30_000) { wrongEmail in driver.texts() })
        driver.typeInto("demo@example", "demo@example.invalid")
        assertTrue(driver.waitFor(30_000) { wrongEmail !in driver.texts() })
        driver.typeInto("Móvil", "55123")
        assertTrue(driver.waitFor(30_000) { wrongPhone in driver.texts() })
        driver.typeInto("55123", "5512345678")
        assertTrue(driver.waitFor(30_000) { wrongPhone !in driver.texts() })
        driver.tap(string(ResetR.string.send_reset_link_reset_pass))
        assertTrue("${driver.texts()}", driver.waitFor(30_000) { string(ResetR.string.reset_link_title_reset_pass) in driver.texts() })
    }
}
