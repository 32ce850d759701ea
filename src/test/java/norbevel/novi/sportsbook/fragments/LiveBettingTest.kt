/*
 * Checks the shortest live path: from the home screen the Live tab lists the running events, and a
 * tap on a game's home team opens its event page with the result market. The fragment checks use
 * driver.waitFor with its own default limit, not BettingTest.waitFor.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Live betting against the backend stand-in: the Live tab lists the running events; a tap on one
 * opens its page with the score and the markets (on a phone of common size: the event's header
 * takes most of Robolectric's default small screen).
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
}
