/*
 * Reaches the account menu's KYC screen and the sports loyalty screen the way the app routes to
 * them, against the test backend. The local `startHome` logs a user in by storing an encrypted
 * refresh token, or starts as a guest when no credentials are given, then waits for `HomeScreen`.
 * The KYC test follows the flow until the scanning SDK's activity opens and checks the token it
 * was handed. The loyalty test opens the fragment directly and expands one answer.
 */
package norbevel.novi.sportsbook

import android.Manifest
import android.content.Intent
import android.provider.Settings
import com.ixrerex.defaultui.IxrerexActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The KYC screen of the account menu and the sports loyalty screen, reached as a user reaches
 * them, against the backend stand-in.
 */
@Config(qualifiers = "w360dp-h1800dp") // a tall screen: the KYC form and the loyalty list fit without scrolling
class KycLoyaltyJobsTest : AppTest() {

    /** Waits until [condition] holds; fails with the screen and its texts otherwise. */
    private fun waitFor(millis: Long = 15_000, condition: () -> Boolean) {
        // The limit defaults to 15 seconds.
        val held = driver.waitFor(millis, condition)
        // On failure the message shows the current activity's class and its texts.
        assertTrue("${driver.current.javaClass.simpleName}: ${driver.texts()}", held)
    }

    private fun startHome(user: String? = null, password: String? = null): HomeScreen {
        // Only with both a user and a password is a token stored; otherwise the app starts as a
        // guest.
        if (user != null && password != null) {
            // a device always has an ANDROID_ID, the key of the stored credentials; Robolectric's is empty
            if (NoviAccountStorage.shared.deviceId.isNullOrEmpty()) {
                Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
                NoviAccountStorage.shared.deviceId = "0123456789abcdef"
            }
            val token = loginToken(user, password)
            LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        }
        driver.open(driver.launcher())
        // Home alone is waited for; callers wait for authentication themselves.
        waitFor(30_000) { driver.current is HomeScreen }
        return driver.current as HomeScreen
    }

    @Test
    fun kycScreenHandsTheIdScanToTheSdk() {
        val home = startHome("demo", "Demo1234!")
        // The KYC route needs a signed-in session, so the test waits for it and not only for home.
        waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true }
        // `CAMERA` is granted through Robolectric's shadow before the KYC flow starts, so a
        // permission check in it finds the permission already held.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        ActivityRouter.goToKyc(home)
        val stepOne = driver.app.getString(R.string.kyc_step_one_caps)
        // Being on `UserMenuActivity` with the first step's caps title shown means the KYC screen,
        // not another account tab.
        waitFor { driver.current is UserMenuActivity && stepOne in driver.texts() }
        // the data given at registration is prefilled, so the ID step's button starts the scan
        driver.tap(driver.app.getString(R.string.kyc_submit))
        waitFor { driver.current is IxrerexActivity }
        val intent: Intent = driver.current.intent
        // The scan activity's `EXTRA_TOKEN` must carry the prefix the backend issues for this
        // user. `!!` fails if the extra is missing.
        assertTrue(intent.getStringExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN")!!.startsWith("kyc-sdk-1001-"))
    }

    @Test
    fun loyaltyScreenShowsTheLevelsAndOpensAnAnswer() {
        // The loyalty screen needs no login, so the test starts as a guest.
        val home = startHome()
        // as the home banner of the loyalty offer opens it
        LoyaltyFragment.showLoyaltyFragment(home, "sports-loyalty")
        waitFor { driver.texts().containsAll(listOf("Lealtad deportiva", "Nivel 1", "Nivel 2", "Nivel 3")) }
        val answer = "Cada peso apostado en deportes suma un punto."
        // The answer stays hidden until its question is tapped.
        assertTrue(answer !in driver.texts())
        driver.tap("¿Cómo sumo puntos?")
        waitFor { answer in driver.texts() }
    }
}
