/*
 * Drives the Live tab's market tuner sheet through the shared BettingTest helpers. It turns on the
 * user's own market choice, picks one market, closes the sheet and reopens it to check that the
 * count and the switch stay as set. Each tap comes after pause(), because the app drops a tap that
 * follows too soon after the last one.
 */
package norbevel.novi.sportsbook.fragments

import androidx.appcompat.widget.SwitchCompat
import norbevel.novi.sportsbook.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * More betting jobs against the backend stand-in: the market tuner of the Live tab.
 */
@Config(qualifiers = "w411dp-h891dp")
class BettingMoreJobsTest : BettingTest() {

    @Test
    fun liveMarketTunerKeepsTheChosenMarket() {
        openHome()
        pause()
        driver.tap("Live")
        waitFor { shown<LivePageFragment>() != null }
        waitShown("Fútbol")
        pause()
        tapId(R.id.marketTuner)
        waitFor { shown<MarketTunerBottomSheetFragment>() != null }
        pause()
        // the user picks markets of his own: the sport's markets in the tuner's grid
        tapId(R.id.switchChooseMarkets)
        waitShown("0 / 3")
        waitShown("Resultado final")
        pause()
        tapRow("Resultado final")
        // The counter's first figure rises from 0 to 1 after the single pick.
        waitShown("1 / 3")
        pause()
        tapId(R.id.closeFragmentButton)
        waitFor { shown<MarketTunerBottomSheetFragment>() == null }
        pause()
        // opened again, the tuner holds the choice
        tapId(R.id.marketTuner)
        waitFor { shown<MarketTunerBottomSheetFragment>() != null }
        waitShown("1 / 3")
        // The switch is read from the sheet resumed after reopening, and it must come back checked
        // together with the 1 / 3 count.
        assertTrue(shown<MarketTunerBottomSheetFragment>()!!.requireView().findViewById<SwitchCompat>(R.id.switchChooseMarkets).isChecked)
    }
}
