/*
 * Feeds BetSlipDataFactory2 a bet slip decoded from JSON and checks the rows that convertBetSlip
 * builds from it. slip() assembles one response with three selections, their singles, an
 * accumulator and two system combinations; only the state type and the accumulator's errors can be
 * changed, so each test varies just those. rows() passes fixed display options, with systems
 * expanded by default and only the open keyboard item left to choose. A separate test covers
 * calculateTimeInMillis.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown
import norbevel.novi.sportsbook.models.betslip.BetSlipSystemModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How the bet slip answer (as the data layer decodes it) becomes the slip's rows. */
@RunWith(RobolectricTestRunner::class)
class BetSlipDataFactory2Test {

    private val factory = BetSlipDataFactory2(PriceBoostManager())

    /**
     * The '$' expression puts a literal dollar sign into the raw string, giving the $type field
     * the decoder reads to pick each subtype; the context id is the selection id without its first
     * letter, so "s1" gets "1".
     */
    private fun selection(id: String, home: String) = """
        {"${'$'}type":"Selection.Single","id":"$id","betContextId":"${id.drop(1)}","betContextCaption":"$home - B",
         "competitionContextSysname":"L101","betContextTypeSysname":"MATCH","isActive":true,"isBanker":false,
         "betContextState":{"isInPlay":false,"isLive":false,"isActive":true},
         "betInstanceState":{"betInstanceId":"$id","marketInstanceId":"m$id","marketId":1,"offerBetCaption":"$home",
          "offerCaption":"1X2","selectedOdds":null,"previousSelectedOdds":null,"currentOdds":null},"errors":[]}"""

    /**
     * Current and previous prices are equal, so no odds change shows; the text is the value with
     * two decimals.
     */
    private fun price(value: Double) = """{"current":{"value":$value,"text":"%.2f"},"previous":{"value":$value,"text":"%.2f"}}"""
        .format(value, value)

    /** Three selections; the singles come in another order than the selections, the accumulator may carry [accErrors]. */
    private fun slip(type: String = "Input", accErrors: String = "") = DeserializeJson.json.decodeFromString(
        BetSlipResponse.serializer(), """
        {"id":"9","state":{"${'$'}type":"$type","errors":[],
          "selections":[${selection("s1", "América")},${selection("s2", "Monterrey")},${selection("s3", "Cruz Azul")}],
          "combinations":[
            {"${'$'}type":"Combination.Single","id":"S3","selectionId":"s3","amount":3.0,"errors":[],"prices":${price(1.5)}},
            {"${'$'}type":"Combination.Single","id":"S1","selectionId":"s1","amount":1.0,"errors":[],"prices":${price(2.0)}},
            {"${'$'}type":"Combination.Single","id":"S2","selectionId":"s2","amount":0.0,"errors":[],"prices":${price(3.0)}},
            {"${'$'}type":"Combination.Accumulator","id":"ACC","amount":5.0,"selectionIds":["s1","s2","s3"],
             "errors":[$accErrors],"prices":${price(9.0)}},
            {"${'$'}type":"Combination.System","id":"SYS2","fold":2,"multiplier":3,"amount":2.0,"errors":[],"prices":${price(4.0)}},
            {"${'$'}type":"Combination.System","id":"SYS3","fold":3,"multiplier":1,"amount":0.0,"errors":[],"prices":${price(9.0)}}],
          "totals":{"cost":15.0,"payout":90.0,"tax":0.0,"taxBonus":0.0,"bonus":0.0,"costDiscount":0.0}},
         "settings":{"maxSelections":20,"betBuilderMinItems":2,"betBuilderMaxItems":10,"maxAmount":1000.0}}
        """.trimIndent()
    )

    /**
     * Everything apart from the keyboard item and the system expansion stays collapsed or switched
     * off.
     */
    private fun rows(data: BetSlipResponse, expandSystems: Boolean = true, keyboard: String? = null) = factory.convertBetSlip(
        data = data, expandedKeyboardItem = keyboard, expandSystems = expandSystems, expandReceipt = emptySet(),
        betSlipSubscriberSwitchValue = false, expandBBOptions = emptySet(), bbEventId = null,
        app = RuntimeEnvironment.getApplication()
    )

    @Test
    fun singlesThenTheAccumulatorThenTheSystemsEachWithItsOwnStake() {
        // Opening the keyboard on "ACC" should mark the accumulator's row and none of the singles.
        val result = rows(slip(), keyboard = "ACC")
        val list = result.listOfBets!!
        assertEquals(
            listOf(BetSlipSingleModel::class, BetSlipSingleModel::class, BetSlipSingleModel::class, BetSlipAccumulatorCombination::class,
                BetSlipMultiplesDropDown::class, BetSlipSystemModel::class, BetSlipSystemModel::class),
            list.map { it::class }
        )

        // each selection's row carries its own single and stake, whatever the order of the combinations
        val singles = list.filterIsInstance<BetSlipSingleModel>()
        // The JSON lists S3 first, yet the singles come back as S1, S2, S3, which shows the rows
        // follow the order of the selections; the amounts 1.0, 0.0 and 3.0 come from each
        // selection's matched single.
        assertEquals(listOf("S1", "S2", "S3"), singles.map { it.singleCombination?.id })
        assertEquals(listOf(1.0, 0.0, 3.0), singles.map { it.amount })
        assertEquals(listOf(true, false, false), singles.map { it.isFirst })
        assertTrue(singles.none { it.isLocked || it.isSingleBet || it.shouldNotShowBanker || it.isKeyboardOpen })

        val accumulator = list.filterIsInstance<BetSlipAccumulatorCombination>().single()
        assertEquals(5.0, accumulator.amount, 0.0)
        assertTrue(accumulator.isKeyboardOpen)

        // The drop-down counts the two system combinations.
        assertEquals(2, list.filterIsInstance<BetSlipMultiplesDropDown>().single().size)
        val systems = list.filterIsInstance<BetSlipSystemModel>()
        assertEquals(listOf("SYS2", "SYS3"), systems.map { it.id })
        // Fold 2 gives the doubles description and fold 3 the trebles description.
        assertEquals(listOf("DoublesAmount", "TreblesAmount"), systems.map { it.contentDescription })
        assertEquals(listOf(false, true), systems.map { it.isLastItem })
        // getCount shows the multiplier of SYS2, which is 3, in brackets.
        assertEquals("(3)", systems[0].getCount)

        // The totals come from the response: cost 15.0 becomes totalPrice and payout stays 90.0.
        assertEquals(15.0, result.totals!!.totalPrice, 0.0)
        assertEquals(90.0, result.totals!!.payout, 0.0)

        // collapsed, the systems show only their drop-down
        assertEquals(BetSlipMultiplesDropDown::class, rows(slip(), expandSystems = false).listOfBets!!.last()::class)
    }

    @Test
    fun selectionsThatCannotBeCombinedDropTheAccumulatorAndSystems() {
        // A NotCombinedSelections error that names s2 marks only the second single and removes
        // every accumulator and system row.
        val list = rows(slip(accErrors = """{"${'$'}type":"NotCombinedSelections","selectionIds":["s2"]}""")).listOfBets!!

        val singles = list.filterIsInstance<BetSlipSingleModel>()
        assertEquals(listOf(false, true, false), singles.map { it.isNonCombine })
        assertTrue(list.none { it is BetSlipAccumulatorCombination || it is BetSlipMultiplesDropDown || it is BetSlipSystemModel })
    }

    @Test
    fun aSlipInItsErrorStateKeepsItsRowsButLocksThem() {
        // An "Error" state type keeps all rows but locks them and disables the system price
        // inputs.
        val list = rows(slip(type = "Error")).listOfBets!!

        assertEquals(3, list.filterIsInstance<BetSlipSingleModel>().count { it.isLocked })
        assertTrue(list.filterIsInstance<BetSlipAccumulatorCombination>().single().isLocked)
        assertFalse(list.filterIsInstance<BetSlipSystemModel>().any { it.isTxtPriceEnabled })
    }

    @Test
    fun aReferralTimeAfterMiddayKeepsItsHours() {
        // the referral's "HH:mm:ss" duration: 13 h 5 min 10 s
        assertEquals(47_110_000L, factory.calculateTimeInMillis("13:05:10"))
    }
}
