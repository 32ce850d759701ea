package norbevel.novi.sportsbook

import android.Manifest
import android.content.Intent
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

/**
 * The KYC screen of the account menu and the sports loyalty screen, reached as a user reaches
 * them, against the backend stand-in.
 */
class KycLoyaltyJobsTest : AppTest() {

    private fun startHome(user: String? = null, password: String? = null): HomeScreen {
        if (user != null && password != null) {
            val token = loginToken(user, password)
            LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        }
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        return driver.current as HomeScreen
    }

    @Test
    fun kycScreenHandsTheIdScanToTheSdk() {
        val home = startHome("demo", "Demo1234!")
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        ActivityRouter.goToKyc(home)
        val stepOne = driver.app.getString(R.string.kyc_step_one_caps)
        assertTrue(driver.waitFor { driver.current is UserMenuActivity && stepOne in driver.texts() })
        // the data given at registration is prefilled, so the ID step's button starts the scan
        driver.tap(driver.app.getString(R.string.kyc_submit))
        assertTrue(driver.waitFor { driver.current is IxrerexActivity })
        val intent: Intent = driver.current.intent
        assertTrue(intent.getStringExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN")!!.startsWith("kyc-sdk-1001-"))
    }

    @Test
    fun loyaltyScreenShowsTheLevelsAndOpensAnAnswer() {
        val home = startHome()
        // as the home banner of the loyalty offer opens it
        LoyaltyFragment.showLoyaltyFragment(home, "sports-loyalty")
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("Lealtad deportiva", "Nivel 1", "Nivel 2", "Nivel 3")) })
        val answer = "Cada peso apostado en deportes suma un punto."
        assertTrue(answer !in driver.texts())
        driver.tap("¿Cómo sumo puntos?")
        assertTrue(driver.waitFor { answer in driver.texts() })
    }
}
