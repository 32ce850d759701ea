/*
 * Decodes one bet slip answer with the project's DeserializeJson.json and checks the concrete
 * classes its "$type" values select, down to nested errors, prices and bet instance states. The
 * answer also holds an unknownField and null odds, so decoding must skip keys the models lack and
 * accept nulls there.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.utils.DeserializeJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A bet slip answer read into the models: the "$type" discriminators pick the combination,
 * combination error and selection classes.
 */
class BetSlipAnswerTest {

    /**
     * In a raw string, ${'$'} writes a literal dollar sign, since a bare $ would start a template.
     */
    private val answer = """
        {"id":"77","unknownField":1,
         "state":{"${'$'}type":"Input",
          "combinations":[
            {"${'$'}type":"Combination.Single","id":"c1","amount":2.5,
             "errors":[{"${'$'}type":"BelowMinAmount","minAmount":5.0}]},
            {"${'$'}type":"Combination.Accumulator","id":"c2","errors":[],
             "prices":{"current":{"value":3.1,"text":"3.10"},"previous":{"value":3.0,"text":"3.00"}}},
            {"${'$'}type":"Combination.System","id":"c3","fold":2,"multiplier":3,"errors":[]}],
          "selections":[
            {"${'$'}type":"Selection.BetBuilder","id":"s1","betContextId":"9","isActive":true,
             "redundantBetInstanceIds":["b2"],
             "betInstanceStates":[{"betInstanceId":"b1","marketInstanceId":"m1","marketId":4,"offerBetCaption":"Home","offerCaption":"1X2","selectedOdds":null,"previousSelectedOdds":null,"currentOdds":null}]}]}}
    """.trimIndent()

    @Test
    fun combinationsAndSelectionsGetTheirOwnClasses() {
        val slip = DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), answer)
        // An "Input" state must decode to InputBetSlip; any other class fails the cast and the
        // test.
        val state = slip.state as InputBetSlip

        val single = state.combinations[0] as BetSlipCombinationSingle
        // The type property must agree with the "Combination.Single" discriminator.
        assertEquals(BetSlipCombinationState.Single, single.type)
        assertEquals(2.5, single.amount!!, 0.0)
        // single() also checks that exactly one error was decoded.
        assertEquals(5.0, (single.errors.single() as BelowMinAmount).minAmount, 0.0)

        val accumulator = state.combinations[1] as BetSlipCombinationAccumulator
        assertEquals("3.10", accumulator.prices!!.current.text)

        val system = state.combinations[2] as BetSlipCombinationSystem
        assertEquals(2, system.fold)
        assertEquals(3, system.multiplier)

        val builder = state.selections.single() as BetSlipSelectionBetBuilder
        assertTrue(builder.isActive)
        assertEquals(listOf("b2"), builder.redundantBetInstanceIds)
        // The !! fails the test if betInstanceStates was not decoded.
        assertEquals("b1", builder.betInstanceStates!!.single().betInstanceId)
    }
}
