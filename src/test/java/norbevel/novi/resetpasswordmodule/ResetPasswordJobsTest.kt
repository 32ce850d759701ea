/*
 * Drives the request-token and set-password activities through their fields and buttons, opened
 * with explicit intents and extras. The first test checks the e-mail validation message and that a
 * request prints one reset token. The second redeems a token and checks the result returned to the
 * caller and which password logs in. The third checks that backend refusals appear as on-screen
 * texts. Tokens are read from the captured console output, and controllers are called directly to
 * request tokens, log in and reset the password; the password the redeem test changes is set back
 * in a finally block.
 */
package norbevel.novi.resetpasswordmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenActivity
import norbevel.novi.resetpasswordmodule.activities.ResetPassword.ResetPasswordActivity
import norbevel.novi.sportsbook.AppDriver
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.userAccount.GeneratePasswordResetTokenController
import novi.norbevel.library.account.controllers.userAccount.ResetPasswordPostNewPassController
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetPasswordResponse
import novi.norbevel.library.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The two password screens on the backend stand-in, opened with the intents ActivityRouter builds.
 */
// a plain Application: the app's own one is not in this build yet; startFeature does its part
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordJobsTest {

    private val driver = AppDriver()
    /**
     * Built with the test instance, so it captures everything printed from then on, including the
     * tokens requestToken reads.
     */
    private val printed = Printed()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the feature's start-up with the module's DI modules before each test.
     */
    @Before
    fun start() = startFeature(ResetPasswordDI::modules)

    @After
    fun close() {
        driver.close()
        printed.close()
    }

    @Test
    fun requestTokenByEmailAndPhone() {
        val intent = Intent(app, ResetRequestTokenActivity::class.java)
            .putExtras(Bundle().apply { putBoolean("EXTRA_IS_FROM_REDEEM", false) })
        driver.open(intent, 3_000)
        assertTrue(driver.until { "Correo electrónico" in driver.texts() })

        // an address without its domain: the field says so once the typing pauses
        driver.typeInto("Correo electrónico", "demo@example")
        // Waits out the pause after typing, after which the field shows its error.
        driver.run(2_500)
        assertTrue(app.getString(R.string.email_wrong_reset_pass) in driver.texts())
        // typeAt(0) replaces the e-mail field, the first on screen, with a complete address.
        driver.typeAt(0, "demo@example.invalid")
        driver.run(2_500)
        assertFalse(app.getString(R.string.email_wrong_reset_pass) in driver.texts())

        driver.typeInto("Móvil", "5512345678")
        driver.run(2_500)
        driver.press(app.getString(R.string.send_reset_link_reset_pass))

        assertTrue(driver.until { app.getString(R.string.reset_link_title_reset_pass) in driver.texts() })
        // Only tokens printed since this test's capture began are counted, so exactly one must be
        // for the account that asked.
        assertEquals("the stand-in sent demo a token", 1, printed.resetTokens("demo").size)
    }

    @Test
    fun redeemTokenSetsTheNewPassword() {
        // A real token is requested before the screen opens, since the screen takes it as an
        // extra.
        val token = requestToken()
        val intent = Intent(app, ResetPasswordActivity::class.java)
            .putExtras(Bundle().apply { putString("EXTRA_TOKEN", token) })
        val screen = driver.open(intent, 3_000)
        assertTrue(driver.until { "Contraseña" in driver.texts() })
        try {
            // no uppercase letter: the screen shows the rules broken and keeps the button off
            driver.typeInto("Contraseña", "lowercase1")
            driver.run(2_500)
            assertTrue(driver.texts().toString(), app.getString(R.string.reset_password_error_reset_pass) in driver.texts())
            val button = app.getString(R.string.set_new_password_title_reset_pass)
            // The screen must stay open after this tap while a rule is broken.
            driver.press(button)
            assertFalse(screen.isFinishing)
            driver.typeAt(0, "Lowercase1")
            driver.run(2_500)
            assertFalse(app.getString(R.string.reset_password_error_reset_pass) in driver.texts())
            driver.press(button)

            assertTrue(driver.until { screen.isFinishing })
            // The caller gets RESULT_OK and a non-empty token extra.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertTrue(shadowOf(screen).resultIntent.getStringExtra(ResetPasswordActivity.RESET_PASSWORD_RESULT_TOKEN)!!.isNotEmpty())
            // The new password logs in, and the previously stored one is refused.
            assertEquals(true, login("Lowercase1").success)
            assertEquals(false, login("Luis5678!").success)
        } finally {
            // Runs even when an assertion fails, so the stored password is back for other tests.
            restorePassword()
        }
    }

    @Test
    fun backendRefusalsShowOnTheScreen() {
        // an address and a number that belong to no account
        driver.open(Intent(app, ResetRequestTokenActivity::class.java), 3_000)
        assertTrue(driver.until { "Correo electrónico" in driver.texts() })
        // each field is checked once the typing pauses (one pause for both, as the app has it)
        driver.typeInto("Correo electrónico", "nobody@example.invalid")
        // Each field waits out its own pause before the next one is typed.
        driver.run(2_500)
        driver.typeInto("Móvil", "5500000000")
        driver.run(2_500)
        driver.press(app.getString(R.string.send_reset_link_reset_pass))
        assertTrue(driver.until { "No account with these details" in driver.texts() })

        // a code the backend never sent
        val intent = Intent(app, ResetPasswordActivity::class.java).putExtra("EXTRA_TOKEN", "000000")
        // A token the backend never sent. The screen must show the refusal and stay open.
        val screen = driver.open(intent, 3_000)
        assertTrue(driver.until { "Contraseña" in driver.texts() })
        driver.typeInto("Contraseña", "Lowercase1")
        driver.run(2_500)
        driver.press(app.getString(R.string.set_new_password_title_reset_pass))
        assertTrue(driver.until { "The code is not valid" in driver.texts() })
        assertFalse(screen.isFinishing)
    }

    private fun requestToken(): String {
        // Counts the account's tokens first, so await returns the one printed after this request
        // rather than an older one.
        val before = printed.resetTokens("luis").size
        GeneratePasswordResetTokenController().apply {
            initRequest("luis@example.invalid", "+52", "5587654321")
            fetchData()
        }
        return await { printed.resetTokens("luis").getOrNull(before) }
    }

    private fun login(password: String): UserLoginModel {
        var answer: UserLoginModel? = null
        val storage = NoviAccountStorage.shared
        LoginController("luis", password, "device-1", storage.deviceInfos, null).apply {
            // The subscription is in place before fetchData sends the request.
            response.subscribe { answer = it }
            fetchData()
        }
        // await returns once the answer is non-null.
        return await { answer }
    }

    /** Other tests log in with the stored password: it is set back through the same reset. */
    private fun restorePassword() {
        val token = requestToken()
        var answer: RequestPasswordResetPasswordResponse? = null
        ResetPasswordPostNewPassController().apply {
            response.subscribe { answer = it }
            // Posts the stored password back with a fresh token. The assertion below requires the
            // backend to accept it.
            initRequest("Luis5678!", token, "device-1", NoviAccountStorage.shared.deviceInfos, null)
            fetchData()
        }
        assertEquals(true, await { answer }.success)
    }
}
