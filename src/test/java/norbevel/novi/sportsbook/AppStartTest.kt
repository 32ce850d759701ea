/*
 * Drives the app through its launcher intent and checks where it lands: the home screen as a
 * guest, as a user logged in again from a token stored encrypted with the device id, or as a guest
 * once the backend refuses that token. Each test opens the launcher itself and waits with
 * driver.waitFor until HomeScreen is current before reading navigation or drawer state. Other
 * tests cover an unparsable remote config value, the bottom tabs and drawer, and push extras that
 * route to an event page.
 */
package norbevel.novi.sportsbook

import android.content.Intent
import android.widget.ImageButton
import android.view.Gravity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/**
 * The start: splash, auto-login, the home screen with its tabs and drawer, and a push notification
 * opening its event.
 */
class AppStartTest : AppTest() {

    /**
     * Casts without a check, so callers first wait until HomeScreen is current; otherwise it
     * throws ClassCastException.
     */
    private fun home() = driver.current as HomeScreen

    @Test
    fun splashOpensHomeWithTheStandInsEvents() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen && driver.texts().any { "Monterrey" in it } })
        assertTrue(NoviAccountStorage.shared.userSession?.isAuthenticated != true)
    }

    @Test
    fun storedTokenLogsTheUserInAgain() {
        val token = loginToken("demo", "Demo1234!")
        // The token is encrypted with the device id, matching how the splash decrypts it for the
        // auto-login.
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen && NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        assertEquals("demo", NoviAccountStorage.shared.userSession?.userName)
    }

    @Test
    fun storedTokenTheStandInRefusesLeavesAGuest() {
        // The backend does not accept this token, so the wait below passes only after the stored
        // refresh token has been cleared.
        LocalStorage.user.putCredentials(CryptoManager().encrypt("expired-token", NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen && LocalStorage.user.getRefreshToken() == null })
        assertTrue(NoviAccountStorage.shared.userSession?.isAuthenticated != true)
    }

    @Test
    fun unreadableRemoteConfigValueLeavesTheAppRunning() {
        driver.open(driver.launcher())
        // the console now holds a value that is not the JSON its key takes, and the start's fetch of the config runs again
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("chat_departments_vip" to "{\"departments\": ["))
        try {
            // getRemoteConfig is private on the NoviLibrary object, so reflection opens it and
            // calls it on that instance to fetch again with the broken default.
            NoviLibrary::class.java.getDeclaredMethod("getRemoteConfig").apply { isAccessible = true }.invoke(NoviLibrary)
            // A log under this tag shows the fetch ran; still being on HomeScreen afterwards shows
            // the parse failure did not end the app.
            assertTrue(driver.waitFor { ShadowLog.getLogsForTag("FirebaseRemoteConfig").isNotEmpty() })
            assertTrue(driver.current is HomeScreen)
        } finally {
            // Resetting in finally keeps the broken value from reaching later tests even when an
            // assertion fails.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun tabsAndDrawer() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        driver.tap("Live")
        assertEquals(R.id.livePage, home().navController.currentDestination?.id)
        driver.tap("My bets")
        assertEquals(R.id.betsPage, home().navController.currentDestination?.id)
        val toolbar = home().binding.content.commonToolbar.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // Runs frames so the drawer animation finishes before isDrawerOpen is checked.
        driver.frames()
        assertTrue(home().binding.homeDrawerLayout.isDrawerOpen(Gravity.START))
    }

    @Test
    fun pushNotificationOpensItsEvent() {
        // The extras a notification carries: destination "event" with event_id should land on
        // preLiveEventFragment.
        val push = driver.launcher().putExtra("event_id", "5002").putExtra("destination", "event")
        driver.open(push)
        assertTrue(driver.waitFor { driver.current is HomeScreen && home().navController.currentDestination?.id == R.id.preLiveEventFragment })
        // The event's content loads after navigation, so its team name is awaited separately.
        assertTrue(driver.waitFor { driver.texts().any { "Tigres" in it } })
    }

    @Test
    fun pushForAnEventWithoutItsIdStillOpensHome() {
        driver.open(driver.launcher().putExtra("destination", "event"))
        assertTrue(driver.waitFor { driver.current is HomeScreen && driver.texts().any { "Monterrey" in it } })
    }
}
