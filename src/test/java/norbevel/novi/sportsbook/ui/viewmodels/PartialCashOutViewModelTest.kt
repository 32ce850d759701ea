/*
 * Exercises PartialCashOutViewModel on a hand-built open bet, with no backend or login. initData
 * shows the sheet for a bet, handlePartialTypeStatus switches a rule on, and the setters feed in
 * amounts or a percentage. After each step, shown picks the one item of a given type out of the
 * Loaded list, so the checks read what the screen shows. updateData replaces the bet the way a
 * fresh cash-out value would, and the second test covers a changed value and a value of zero.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cash-out rules sheet of an open bet (partial, auto and stop-loss cash-out). */
@RunWith(RobolectricTestRunner::class)
class PartialCashOutViewModelTest {

    private lateinit var viewModel: PartialCashOutViewModel

    @Before
    fun setUp() {
        viewModel = PartialCashOutViewModel(RuntimeEnvironment.getApplication() as VelbetecApplication, PartialCashOutDataFactory())
    }

    /** A single bet of 10 that can be cashed out for [cashOut] now, for 50 at most and 5 at least. */
    private fun bet(cashOut: Float) = PartialCashoutModel(
        openBetItemId = 7, maxReturn = 50f, minReturn = 5f, autoCashoutUpperLimit = null, autoCashoutLowerLimit = null,
        cashOutReturn = cashOut, betAmount = 10f, partialInitValue = 2f, partialCashoutEnabled = true,
        autoCashoutEnabled = true, isPartialAvailiable = true, rulesState = mutableMapOf(), mode = null,
        userBetTypeCaption = "Single", userBetTypeSysName = "SINGLE", betDefinitionForSingle = null,
        predictionCaption = "Real Madrid", oddPlaced = "2.50", countOfMatches = 1, cashoutReturns = cashOut.toDouble()
    )

    /**
     * Reified, so the filter keeps T at runtime; throws unless the state is Loaded with exactly
     * one item of type T.
     */
    private inline fun <reified T> shown(): T =
        ((viewModel.viewState as ViewState.Loaded<*>).result as List<*>).filterIsInstance<T>().single()

    @Test
    fun eachRuleTakesOnlyAmountsInItsRange() {
        viewModel.initData(bet(20f))

        // partial cash-out: from 1 up to the current cash-out value
        viewModel.handlePartialTypeStatus(PartialType.PARTIALCASHOUT, true)
        // Turning the rule on is enough for the button to offer APPLY.
        assertEquals(PartialButtonState.APPLY, shown<ApplyPartialCashOutViewModel>().state)
        // Adding 30 takes the amount past the cash-out value of 20, so the row shows an error and
        // the button cannot apply.
        viewModel.setUserAmountForPartialType(PartialType.PARTIALCASHOUT, "+30")
        assertTrue(shown<PartialViewModel>().hasError)
        assertEquals(PartialButtonState.NON_APPLICABLE, shown<ApplyPartialCashOutViewModel>().state)
        // Half of the cash-out value of 20 gives 10.00, which is back in range.
        viewModel.setUserPercentageForPartialCashOut(0.5f, PartialType.PARTIALCASHOUT)
        assertEquals("10.00", shown<PartialViewModel>().maxProfit)
        assertFalse(shown<PartialViewModel>().hasError)
        assertEquals(PartialButtonState.APPLY, shown<ApplyPartialCashOutViewModel>().state)

        // auto cash-out: from the current value up to the bet's maximum return
        viewModel.handlePartialTypeStatus(PartialType.AUTOCASHOUT, true)
        // Adding 40 to an amount that starts at no less than 20 passes the maximum return of 50.
        viewModel.setUserAmountForPartialType(PartialType.AUTOCASHOUT, "+40")
        assertTrue(shown<AutoCashOutViewModel>().hasError)
        assertEquals(PartialButtonState.NON_APPLICABLE, shown<ApplyPartialCashOutViewModel>().state)

        // stop-loss: from the minimum return up to the current value
        viewModel.handlePartialTypeStatus(PartialType.STOPLOSSCASHOUT, true)
        // The same +10 is accepted once and refused the second time, so each entry adds to the
        // amount already held until it passes the current value of 20.
        viewModel.setUserAmountForPartialType(PartialType.STOPLOSSCASHOUT, "+10")
        assertFalse(shown<StopLossViewModel>().hasError)
        assertEquals(PartialButtonState.APPLY, shown<ApplyPartialCashOutViewModel>().state)
        viewModel.setUserAmountForPartialType(PartialType.STOPLOSSCASHOUT, "+10")
        assertTrue(shown<StopLossViewModel>().hasError)
    }

    @Test
    fun aChangedCashOutValueStopsTheRuleAndNoValueMakesTheRulesUnavailable() {
        viewModel.initData(bet(20f))
        viewModel.handlePartialTypeStatus(PartialType.PARTIALCASHOUT, true)
        assertTrue(shown<PartialViewModel>().isAvailable)
        assertTrue(shown<AutoCashOutViewModel>().isAvailable)

        // A cash-out value that moves from 20 to 18 while a rule is on makes the button
        // non-applicable and shows the update message.
        viewModel.updateData(bet(18f))
        val button = shown<ApplyPartialCashOutViewModel>()
        assertEquals(PartialButtonState.NON_APPLICABLE, button.state)
        assertEquals(R.string.cashout_profit_update, button.errorMsgRes)

        // A value of 0 leaves nothing to cash out, so every rule turns unavailable.
        viewModel.updateData(bet(0f))
        assertFalse(shown<PartialViewModel>().isAvailable)
        assertFalse(shown<AutoCashOutViewModel>().isAvailable)
        assertFalse(shown<StopLossViewModel>().isAvailable)
    }
}
