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

    /** Waits as long as a slow machine needs. */
    private fun waitFor(condition: () -> Boolean) {
        val held = driver.waitFor(60_000, condition)
        assertTrue("not so: ${driver.texts()}", held)
    }

    private fun waitShown(text: String) = waitFor { driver.texts().any { text in it } }

    /** A moment passes between taps (the app drops a tap within 2 s of the last one). */
    private fun pause() = driver.frames(2_000)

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
        waitShown("1 / 3")
        pause()
        tapId(R.id.closeFragmentButton)
        waitFor { shown<MarketTunerBottomSheetFragment>() == null }
        pause()
        // opened again, the tuner holds the choice
        tapId(R.id.marketTuner)
        waitFor { shown<MarketTunerBottomSheetFragment>() != null }
        waitShown("1 / 3")
        assertTrue(shown<MarketTunerBottomSheetFragment>()!!.requireView().findViewById<SwitchCompat>(R.id.switchChooseMarkets).isChecked)
    }
}
