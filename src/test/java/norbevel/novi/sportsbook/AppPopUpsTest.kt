package norbevel.novi.sportsbook

import android.os.Looper
import android.view.View
import java.time.Duration
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The pop-ups the home screen queues after a login (HomeScreenFireJobs): the
 * welcome of a user who has not deposited yet, and the deposit limits a new account must set.
 */
class AppPopUpsTest : AppTest() {

    /** A device that logged the user in before opens the app: the splash logs in again and opens home. */
    private fun startHomeAs(user: String, password: String) {
        val token = loginToken(user, password)
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor(30_000) {
            driver.current is HomeScreen && NoviAccountStorage.shared.userSession?.userName == user
        })
    }

    private fun string(id: Int) = driver.app.getString(id)

    /** The home screen queues its pop-ups a while after it opens: the device's clock moves on until [condition] holds. */
    private fun later(condition: () -> Boolean) = driver.waitFor(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        condition()
    }

    @Test
    fun welcomeTakesAUserWithoutDepositsToTheDeposit() {
        startHomeAs("carla", "Carla1357!")
        assertTrue(later { "${string(R.string.welcome_msg_pop_up)} Carla" in driver.texts() })
        driver.tapView(driver.windows().reversed().firstNotNullOf { it.findViewById<View>(R.id.quickDeposit) })
        assertTrue(driver.waitFor(30_000) { driver.current is UserMenuActivity })
        assertEquals("Deposit", driver.current.intent.getStringExtra("UserMenuActivity.TAB"))
    }

    @Test
    fun restrictedDepositsLeadToTheLimits() {
        startHomeAs("marta", "Marta9753!")
        assertTrue(later { string(R.string.deposit_limit_responsible_title) in driver.texts() })
        driver.tap(string(R.string.enable_limits_settings))
        assertTrue(driver.waitFor(30_000) { driver.current is UserMenuActivity })
        assertEquals("ResponsibleGambling", driver.current.intent.getStringExtra("UserMenuActivity.TAB"))
    }
}
