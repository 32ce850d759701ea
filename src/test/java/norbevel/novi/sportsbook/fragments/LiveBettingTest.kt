package norbevel.novi.sportsbook.fragments

import android.provider.Settings
import norbevel.novi.sportsbook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Live betting against the backend stand-in: the Live tab lists the running events; a tap on one
 * opens its page with the score and the markets (on a phone of common size: the event's header
 * takes most of Robolectric's default small screen). The event's stream goes to a small window only
 * while the app may draw over other apps.
 */
@Config(qualifiers = "w411dp-h891dp")
class LiveBettingTest : BettingTest() {

    @Test
    fun liveTabOpensARunningEvent() {
        openHome()
        driver.tap("Live")
        assertTrue(driver.waitFor { shown<LivePageFragment>() != null })
        waitText("América")
        // the row of the game (its odds are buttons of their own)
        tapId(R.id.txt_game_home)
        assertTrue(driver.waitFor { shown<LiveEventFragment>() != null })
        waitText("Resultado final")
    }

    @Test
    fun theStreamsSmallWindowAsksForTheOverlayPermission() {
        openHome()
        driver.tap("Live")
        assertTrue(driver.waitFor { shown<LivePageFragment>() != null })
        waitText("América")
        tapId(R.id.txt_game_home)
        assertTrue(driver.waitFor { shown<LiveEventFragment>() != null })
        // a moment passes before the tap (the app drops taps within 2 s of the device clock's start)
        driver.frames(2_000)
        // Robolectric's device, like a new install, does not let the app draw over other apps
        tapId(R.id.liveEventStartPip)
        waitText(home().getString(R.string.permission_required_overlays))
        driver.tap(home().getString(R.string.general_ok))
        // the system page where the user allows it, for this app
        val page = driver.external.last()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.action)
        assertEquals("package:${home().packageName}", page.dataString)
    }
}
