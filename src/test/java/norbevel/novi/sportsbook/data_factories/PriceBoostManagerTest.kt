/*
 * Decodes bet slip responses from JSON with the app's own DeserializeJson and checks the price
 * boost banner model that PriceBoostManager derives from them. The models are read either directly
 * or through BetSlipDataFactory2, which places the banners in the slip list. String helpers
 * compose the JSON: countStep and priceStep write bonus steps, and financials wraps them with an
 * optional reached bonus factor. slip builds three singles plus one accumulator with id ACC that
 * carries the given financials. The tests vary only ACC's financials: which factor is reached and
 * which steps are on offer. In these fixtures the reached step is the one whose factor equals the
 * bonus factor.
 */
package norbevel.novi.sportsbook.data_factories

import android.view.View
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorConformer
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The price boost banner of the bet slip: the bonus steps the backend gives a combination become
 * the bonus reached, the next one to reach and the progress bar under the accumulator (selection
 * count steps) or the bet builder (price steps).
 */
@RunWith(RobolectricTestRunner::class)
class PriceBoostManagerTest {

    /**
     * Kotlin raw strings have no escape for $, so this char supplies the $ of the "$type" keys
     * that select each polymorphic class while decoding.
     */
    private val q = '$'

    /**
     * Every count step requires items priced at least 1.30. That minimum is what the banner offers
     * as the odds still to reach.
     */
    private fun countStep(count: Int, factor: Double) =
        """{"${q}type":"SelectionsCountBased","selectionsCount":$count,"minItemPrice":{"value":1.3,"text":"1.30"},"factor":$factor}"""

    /**
     * The price string is written twice, as the number and as its text, so priceStep("3.00", ...)
     * gives value 3.00 and text "3.00".
     */
    private fun priceStep(price: String, items: Int, factor: Double) =
        """{"${q}type":"PriceBased","price":{"value":$price,"text":"$price"},"minItemPrice":null,"minItemsCount":$items,"factor":$factor}"""

    /**
     * A null factor writes "bonus":null, meaning no step is reached yet. Otherwise the bonus
     * carries that factor, for example 1.10.
     */
    private fun financials(bonusFactor: Double?, steps: List<String>) =
        """{"cost":5.0,"payout":45.0,"bonus":${bonusFactor?.let { """{"amount":1.0,"factor":$it}""" } ?: "null"},
            "tax":0.0,"taxBonus":0.0,"bonusSteps":[${steps.joinToString(",")}],"costDiscount":0.0}"""

    /**
     * Factors 1.05, 1.10 and 1.20 show as 5%, 10% and 20%: (1.10 − 1) × 100 = 10.
     */
    private val countSteps = listOf(countStep(2, 1.05), countStep(3, 1.10), countStep(4, 1.20))
    /**
     * Price steps at 3.00, 5.00 and 8.00, needing 2, 3 and 4 items, give 10%, 25% and 50%.
     */
    private val priceSteps = listOf(priceStep("3.00", 2, 1.10), priceStep("5.00", 3, 1.25), priceStep("8.00", 4, 1.5))

    /**
     * One selection's JSON. The id is reused as its bet context and bet instance, so s1, s2 and s3
     * stay distinct.
     */
    private fun selection(id: String) = """
        {"${q}type":"Selection.Single","id":"$id","betContextId":"$id","betContextCaption":"A - B",
         "competitionContextSysname":"L101","betContextTypeSysname":"MATCH","isActive":true,"isBanker":false,
         "betContextState":{"isInPlay":false,"isLive":false,"isActive":true},
         "betInstanceState":{"betInstanceId":"$id","marketInstanceId":"m$id","marketId":1,"offerBetCaption":"A",
          "offerCaption":"1X2","selectedOdds":null,"previousSelectedOdds":null,"currentOdds":null},"errors":[]}"""

    /** A slip of three selections; the singles carry no steps, as the backend sends them. */
    private fun slip(accumulator: String) = DeserializeJson.json.decodeFromString(
        BetSlipResponse.serializer(), """
        {"id":"9","state":{"${q}type":"Input","errors":[],
          "selections":[${selection("s1")},${selection("s2")},${selection("s3")}],
          "combinations":[
            ${(1..3).joinToString(",") { """{"${q}type":"Combination.Single","id":"S$it","selectionId":"s$it","amount":1.0,"errors":[],"financials":${financials(null, emptyList())}}""" }},
            {"${q}type":"Combination.Accumulator","id":"ACC","amount":5.0,"selectionIds":["s1","s2","s3"],"errors":[],"financials":$accumulator}],
          "totals":{"cost":8.0,"payout":45.0,"tax":0.0,"taxBonus":0.0,"bonus":0.0,"costDiscount":0.0}},
         "settings":{"maxSelections":20,"betBuilderMinItems":2,"betBuilderMaxItems":10,"maxAmount":1000.0}}
        """.trimIndent()
    )

    /**
     * priceBoostModel returns a nullable map keyed by combination id. The tests read only the
     * entry for ACC.
     */
    private fun boosts(accumulator: String) = PriceBoostManager().priceBoostModel(slip(accumulator))

    /** The bar as (label, selected, highlighted, greyed out) per segment. */
    private fun bar(message: BetSlipBoostMessage) =
        message.list!!.map { listOf(it.percentage, it.isSelected, it.shouldHighlight, it.shouldGreyOut) }

    @Test
    fun theAccumulatorOfTheSlipShowsTheBoostReachedAndTheNextOne() {
        // This goes through the whole slip builder, not PriceBoostManager alone, to see where in
        // the list the banner lands.
        val list = BetSlipDataFactory2(PriceBoostManager()).convertBetSlip(
            data = slip(financials(1.10, countSteps)), expandedKeyboardItem = null, expandSystems = true,
            expandReceipt = emptySet(), betSlipSubscriberSwitchValue = false, expandBBOptions = emptySet(),
            bbEventId = null, app = RuntimeEnvironment.getApplication()
        ).listOfBets!!

        // the banner sits right under the accumulator, and only there: the singles have no steps
        val accumulator = list.indexOfFirst { it is BetSlipAccumulatorCombination }
        // The cast fails the test if the row right after the accumulator is not a banner.
        val message = list[accumulator + 1] as BetSlipBoostMessage
        assertEquals(1, list.count { it is BetSlipBoostMessage })

        assertTrue(message.isAnyBoostCaught)
        assertTrue(message.isAccumulator)
        // With factor 1.10 reached, the bonus is 10%. The next step, 1.20, gives 20%, and the
        // count steps' 1.30 minimum is the odds to reach.
        assertEquals("10%", message.bonus)
        assertEquals("20%", message.bonusValueToBeReplaced)
        assertEquals("1.30", message.oddValueToBeReplaced)
        assertEquals(View.VISIBLE, message.showMessageLayout)
        // In the bar the reached step is selected, the next one is highlighted, and none is greyed
        // out.
        assertEquals(
            listOf(listOf("5%", false, false, false), listOf("10%", true, false, false), listOf("20%", false, true, false)),
            bar(message)
        )
    }

    @Test
    fun selectionCountStepsBeforeTheFirstAndAtTheLast() {
        // no bonus yet: the first step is the target, the whole bar waits greyed with the first one lit
        val first = boosts(financials(null, countSteps))!!["ACC"]!!
        assertFalse(first.isAnyBoostCaught)
        // With no bonus, the first step is the target: 2 selections for 5%.
        assertEquals(2, first.minimumMarketsValueToBeReplaced)
        assertEquals("5%", first.bonusValueToBeReplaced)
        assertEquals(listOf(true, false, false), first.list!!.map { it.shouldHighlight })
        assertTrue(first.list!!.all { it.shouldGreyOut && !it.isSelected })
        assertEquals(View.VISIBLE, first.showMessageLayout)

        // the last step reached: nothing further to offer, the banner hides
        val last = boosts(financials(1.20, countSteps))!!["ACC"]!!
        assertTrue(last.isAnyBoostCaught)
        assertNull(last.nextBonusValue)
        assertEquals("20%", last.bonusValueToBeReplaced)
        assertEquals(View.GONE, last.showMessageLayout)
    }

    @Test
    fun priceStepsOfferTheNextPriceToReach() {
        // no bonus yet: the first step's price and percentage are offered
        val none = boosts(financials(null, priceSteps))!!["ACC"]!!
        // isAccumulator is false for price-based steps, which belong to the bet builder banner.
        assertFalse(none.isAccumulator)
        assertFalse(none.isAnyBoostCaught)
        assertEquals("3.00", none.oddValueToBeReplaced)
        assertEquals("10%", none.bonusValueToBeReplaced)
        // The first price step's minItemsCount of 2 is offered as the number of selections to
        // reach.
        assertEquals(2, none.minimumMarketsValueToBeReplaced)

        // the middle step reached: the last step's price and percentage are next
        val middle = boosts(financials(1.25, priceSteps))!!["ACC"]!!
        assertTrue(middle.isAnyBoostCaught)
        assertEquals("25%", middle.bonus)
        assertEquals("8.00", middle.oddValueToBeReplaced)
        assertEquals("50%", middle.bonusValueToBeReplaced)
        assertEquals(
            listOf(listOf("10%", false, false, false), listOf("25%", true, false, false), listOf("50%", false, true, false)),
            bar(middle)
        )

        // At the last price step there is no next price, so the odds text is empty and the banner
        // hides.
        val last = boosts(financials(1.5, priceSteps))!!["ACC"]!!
        assertEquals("", last.oddValueToBeReplaced)
        assertEquals(View.GONE, last.showMessageLayout)
    }

    @Test
    fun theAccumulatorBoostIsWhatTheBoostAdds() {
        // Builds a slip whose accumulator has a payout of 8.0 and the given bonus factor, then
        // picks that accumulator out of the decoded combinations.
        fun accumulator(factor: Double) = slip(
            """{"cost":4.0,"payout":8.0,"bonus":{"amount":100.0,"factor":$factor},"tax":0.0,"taxBonus":0.0,"bonusSteps":[],"costDiscount":0.0}"""
        ).state!!.combinations!!.filterIsInstance<BetSlipCombinationAccumulator>().single()
        // getBoostCalcText takes the accumulator, a stake and the odds. For 4.0 at 2.0 the plain
        // return is 8.00, and 1.5 times that is 12.00, so the expected text is 12.00 − 8.00 =
        // 4.00, formatted the way the app formats currency.
        val conformer = BetSlipAccumulatorConformer()
        // 4.00 at odds 2.00 with a 50% boost: the boost adds 4.00, not the whole boosted return of 12.00
        assertEquals(4.0.currencyFormatted(), conformer.getBoostCalcText(accumulator(1.5), 4.0, 2.0))
        // a factor of 0.0 (no boost, as the stand-in sends it) shows no figure
        assertEquals("", conformer.getBoostCalcText(accumulator(0.0), 4.0, 2.0))
    }
}
