/*
 * Tests ExactScoreManager, which turns an exact-score market's bet items into a stepper model.
 * Each item's code is four digits, two for home goals and two for away, and its caption reads home
 * - away. getExactScoreInfo picks the starting score, and setUpExactScoreModels registers one
 * model per market sysname. fetchExactScoreModel fills that model from a list of items.
 * updateExactMarketModel steps the model by an arrow click, stores the result back in
 * exactScoreModels and calls the refresh callback.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import novi.norbevel.library.sportsbook.internal.models.BetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The exact-score stepper: the score moves with the arrows, and an arrow is enabled only when the
 * neighbouring score can be bet on.
 */
class ExactScoreManagerTest {

    private val market = "SOCCER_CORRECT_SCORE_EXTENDED"

    /**
     * The id joins the goals without padding, while the code pads each to two digits. So 2 - 0
     * gets code 0200 and caption "2 - 0".
     */
    private fun score(home: Int, away: Int, price: Double = 5.0) = BetItem(
        id = "$home$away", code = String.format("%02d%02d", home, away), caption = "$home - $away",
        price = price, codeCaption = null, instanceCaption = null, isAvailable = true
    )

    @Test
    fun initialScoreIsTheLowestCodeOrTheCheapestAnytimeScore() {
        val manager = ExactScoreManager()
        // A null entry is mixed in, and it must not disturb the choice. For the extended market
        // the lowest code 0001 wins, giving 0 - 1. For the anytime market the cheapest price, 6.0,
        // wins, giving 1 - 1.
        val items = listOf(score(2, 1, 9.0), null, score(1, 1, 6.0), score(0, 1, 7.5))

        val (home, away, item) = manager.getExactScoreInfo(market)(items)
        assertEquals(0, home)
        assertEquals(1, away)
        assertEquals("0001", item?.code)

        val (anyHome, anyAway, _) = manager.getExactScoreInfo("SOCCER_ANYTIME_CORRECT_SCORE")(items)
        assertEquals(1, anyHome)
        assertEquals(1, anyAway)
    }

    @Test
    fun aCheapestScoreWithoutAHyphenGivesNoValues() {
        // the anytime market's cheapest item is an "any other score" option, whose caption has no hyphen
        val other = BetItem(
            id = "other", code = "9999", caption = "Any other score",
            price = 2.5, codeCaption = null, instanceCaption = null, isAvailable = true
        )
        // The other item at 2.5 is cheaper than the default 5.0, so it is picked. Its caption
        // cannot be split on a hyphen, so both goal values come back null while the item itself is
        // still returned.
        val (home, away, item) = ExactScoreManager().getExactScoreInfo("SOCCER_ANYTIME_CORRECT_SCORE")(listOf(score(1, 0), other))
        assertNull(home)
        assertNull(away)
        assertEquals("9999", item?.code)
    }

    @Test
    fun arrowsStepTheScoreAndFollowTheAvailableScores() {
        val manager = ExactScoreManager()
        val items = listOf(score(0, 0), score(1, 0), score(0, 1), score(1, 1), score(2, 0))
        manager.setUpExactScoreModels(ExactScoreModel(sysname = market, betItems = null))
        // Registering the same sysname twice must still leave a single model.
        manager.setUpExactScoreModels(ExactScoreModel(sysname = market, betItems = null))
        assertEquals(1, manager.exactScoreModels.size)

        // At 0 - 0 only the up arrows are enabled, because no offered score has negative goals.
        var model = manager.fetchExactScoreModel(market)(items)!!
        assertEquals(0, model.homeValue)
        assertEquals(0, model.awayValue)
        assertTrue(model.isHomeUpEnabled)
        assertFalse(model.isHomeDownEnabled)
        assertTrue(model.isAwayUpEnabled)
        assertFalse(model.isAwayDownEnabled)

        var refreshed = 0
        // updateExactMarketModel takes the refresh callback and returns a function of a (model,
        // click, third value) triple. Here HomeUp moves home to 1, selects code 0100 and calls the
        // callback once.
        manager.updateExactMarketModel { refreshed++ }(Triple(model, ClickOrigin.HomeUp, null))
        model = manager.exactScoreModels.first()
        assertEquals(1, refreshed)
        assertEquals(1, model.homeValue)
        assertEquals("0100", model.selectedBetItem?.code)
        assertTrue(model.isHomeUpEnabled)
        assertTrue(model.isHomeDownEnabled)
        assertTrue(model.isAwayUpEnabled)

        manager.updateExactMarketModel { }(Triple(model, ClickOrigin.HomeUp, null))
        model = manager.exactScoreModels.first()
        // A second HomeUp from 1 - 0 reaches 2 - 0, the highest home score on offer.
        assertEquals(2, model.homeValue)
        assertEquals("0200", model.selectedBetItem?.code)
        // No 3 - 0 or 2 - 1 on offer.
        assertFalse(model.isHomeUpEnabled)
        assertFalse(model.isAwayUpEnabled)

        // Fetching the same items again keeps the stepped score.
        assertEquals(2, manager.fetchExactScoreModel(market)(model.betItems!!)?.homeValue)
    }
}
