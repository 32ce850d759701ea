/*
 * Drives BetSlipViewModel against the in-process Store backend, the way the home screen and the
 * bet slip sheet use it. setUp logs in, sets up the shared slip manager, adds one pick and waits
 * until the slip shows it. It then waits for the manager to settle on the new slip id before a
 * test starts. The tests set stakes and press submit, then poll the view state through shown and
 * single because the manager answers asynchronously. Funds are read straight from Store to check
 * that a bet is charged only when it is placed.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import backend.Store
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipErrorActions
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.await
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The bet slip's view model on the backend stand-in: the user "demo" puts Monterrey (2.30) of
 * Monterrey - Tigres on the slip, as a tap on the odd does.
 */
@RunWith(RobolectricTestRunner::class)
class BetSlipViewModelTest {

    /**
     * The tests change this pick's price directly in Store to produce new odds.
     */
    private val pick by lazy { Store.findPick(5002, 60011, "1")!!.third }
    /**
     * Lazy, so it is first read at the toggleBet call in setUp, before any test changes
     * pick.price; tearDown writes this value back so later tests see the original odds.
     */
    private val price by lazy { pick.price }
    private lateinit var slip: BetSlipViewModel

    @Before
    fun setUp() {
        NoviAccountStorage.shared.deviceId = "0123456789abcdef"
        assertEquals(true, login("demo", "Demo1234!").success)
        // as on HomeScreen: its BetSlipFragment observes the sheet state, then the screen sets up the slip's manager
        val actions = GlobalContext.get().get<BetSlipActionsViewModel>()
        actions.observeBetSlipState(ShownScreen()) {}
        actions.initializeGlobalBetSlipManager()
        // a tap comes once the screen has bound the new manager: binding re-observes it and drops answers still pending
        val manager = await { BetSlipManagerHandler.getBetSlipManager()?.takeIf { it.streamBetSlipModel.hasObservers() } }
        // Adds the pick to the manager's current slip at the price read from Store.
        BetSlipManagerHandler.toggleBet(5002, price, "60011", "600111", manager.betSlipId)
        slip = GlobalContext.get().get()
        // The view model is bound to the same slip id and refreshed, and single() then waits until
        // exactly one single row is shown.
        slip.initializeBetSlipManager(manager.betSlipId!!)
        slip.updateBetSlip()
        single()
        // each login gets its own slip: the manager takes over the new id after the slip shows, dropping what is queued
        await { manager.takeIf { it.betSlipId == it.getLatestUpdatedData()?.id && it.operationQueue.getTotal() == 0 } }
    }

    @After
    fun tearDown() {
        pick.price = price
        // the slip and its manager outlive the test (one app process): leave the slip empty
        slip.clearBetSlip()
        // Waits for the manager to report Empty, so the next test's setUp does not meet a leftover
        // pick.
        await { BetSlipManagerHandler.getBetSlipManager()?.getLatestUpdatedData()?.state?.type?.takeIf { it == BetSlipState.Empty } }
    }

    /**
     * Polls until the view state is Loaded with BetSlipResults that pass ready; await keeps
     * retrying while the block yields null.
     */
    private fun shown(ready: (BetSlipResults) -> Boolean = { true }): BetSlipResults =
        await { ((slip.viewState as? ViewState.Loaded<*>)?.result as? BetSlipResults)?.takeIf(ready) }

    /**
     * Waits for results holding exactly one single that passes ready, then takes that single; with
     * two singles or none the predicate is false and the wait goes on.
     */
    private fun single(ready: (BetSlipSingleModel) -> Boolean = { true }) =
        shown { r -> r.listOfBets?.filterIsInstance<BetSlipSingleModel>()?.singleOrNull()?.let(ready) == true }
            .listOfBets!!.filterIsInstance<BetSlipSingleModel>().single()

    @Test
    fun aStakeOnTheSingleSetsItsRowAndTheTotals() {
        val combination = single().singleCombination!!.id
        slip.saveAmount(combination, 10.0)

        // Waiting on the row's amount first ensures the stake has arrived before the totals are
        // read.
        assertEquals(10.0, single { it.amount == 10.0 }.amount!!, 0.0)
        val totals = shown { it.totals?.totalPrice == 10.0 }.totals!!
        // The payout is stake times price: 10 × 2.30 = 23.0.
        assertEquals(23.0, totals.payout, 0.001)
    }

    @Test
    fun changedOddsAreAcceptedFirstAndOnlyTheNextPressPlacesTheBet() {
        slip.saveAmount(single().singleCombination!!.id, 10.0)
        // Waits until the stake is in the row before the odds change.
        single { it.amount == 10.0 }
        // Raising the price in Store from 2.30 to 2.6 and refreshing makes the slip flag
        // changesDetected.
        pick.price = 2.6
        slip.updateBetSlip()
        shown { slip.changesDetected }
        // Funds before any press, so the checks below can show that the first press charges
        // nothing and the second charges exactly the stake.
        val funds = Store.user(1001)!!.funds

        // the first press takes the new price, places nothing
        assertFalse(slip.clickSubmitButton())
        shown { !slip.changesDetected }
        assertEquals(BetSlipState.Input, slip.betslipStatus)
        assertEquals(funds, Store.user(1001)!!.funds, 0.001)

        // the next press places the bet at the new price
        assertFalse(slip.clickSubmitButton())
        shown { slip.betslipStatus == BetSlipState.Receipt }
        assertEquals(funds - 10.0, Store.user(1001)!!.funds, 0.001)
    }

    @Test
    fun aStakeAboveTheFundsIsRefusedWithADepositOfferAndTheNextPressClearsIt() {
        val funds = Store.user(1001)!!.funds
        // A stake 100 above the user's funds, so placement has to be refused.
        slip.saveAmount(single().singleCombination!!.id, funds + 100)
        single { it.amount == funds + 100 }

        assertFalse(slip.clickSubmitButton())
        val refused = shown { r -> r.messages.orEmpty().any { (it as? BetSlipModelMessage)?.betSlipLocalMessage == R.string.not_enough_funds_betslip_error } }
        assertEquals(BetSlipState.Error, slip.betslipStatus)
        val message = refused.messages!!.filterIsInstance<BetSlipModelMessage>().single()
        assertEquals(R.string.not_enough_funds_betslip_error, message.betSlipLocalMessage)
        assertEquals(BetSlipErrorActions.Deposit, message.errorAction)
        // The refused single stays locked while the error shows.
        assertTrue(refused.listOfBets!!.filterIsInstance<BetSlipSingleModel>().single().isLocked)

        // back in Input the slip shows its input hint in place of the error (BetSlipDataFactory2.handleMessages)
        assertFalse(slip.clickSubmitButton())
        shown { r -> r.messages.orEmpty().filterIsInstance<BetSlipModelMessage>().map { it.betSlipLocalMessage } == listOf(R.string.bet_radio_input_message) }
        assertEquals(BetSlipState.Input, slip.betslipStatus)
        // Funds are unchanged because nothing was placed.
        assertEquals(funds, Store.user(1001)!!.funds, 0.001)
    }

    companion object {
        /** The stand-in is up before the app starts, as the backend is for a device. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.Backend.start()
        }
    }
}
