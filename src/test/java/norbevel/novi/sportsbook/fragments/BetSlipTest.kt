/*
 * Runs the bet slip through the UI helpers of BettingTest (openHome, tapRow, tapId, waitText and
 * the driver). Each test opens an event page through ActivityRouter, taps an odd to add it, and
 * opens the slip from its bar. Two tests stake with the slip's "+" keys, submit, and check the
 * resulting message and balance text. The third clears an expanded slip and checks that its root
 * stops taking touches.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bet slip against the backend stand-in: a tap on an odd of the event page adds the selection,
 * the user stakes on the slip's keyboard and places the bet.
 */
class BetSlipTest : BettingTest() {

    /** Opens the event page as the event lists do and taps the odd [price] of [pick]. */
    private fun addToSlip(eventId: Int, pick: String, price: String) {
        ActivityRouter.gotoPreliveEventScreen(home(), eventId)
        // settle gives the navigation and the page's data time to arrive before the checks.
        driver.settle(2_000)
        assertNotNull(shown<PreLiveEventFragment>())
        waitText(pick)
        tapRow(price)
        // the slip's bar counts the selection; a tap on it opens the slip
        assertTrue(driver.waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" })
        tapId(R.id.bottom_sheet_bar)
        tapId(R.id.betSlipBetPrice)
    }

    @Test
    fun aSingleBetIsPlacedAndPaidFromTheBalance() {
        openHome("demo", "Demo1234!")
        addToSlip(5002, "Monterrey", "2.30")
        // A stake of 10 out of 500.00 leaves the $490.00 that the test waits for.
        driver.tap("+10")
        tapId(R.id.btnFrameSubmit)
        waitText(home().getString(R.string.successful_placement_cta))
        waitText("$490.00")
    }

    @Test
    fun aStakeOverTheBalanceIsRefused() {
        openHome("luis", "Luis5678!")
        addToSlip(5004, "Arsenal", "1.90")
        // Three taps of +50 make a stake of 150, more than luis's $120.00.
        repeat(3) { driver.tap("+50") }
        tapId(R.id.btnFrameSubmit)
        waitText(home().getString(R.string.not_enough_funds_betslip_error))
        // The refused bet takes nothing, so the balance stays at $120.00.
        waitText("$120.00")
    }

    @Test
    fun aSlipClearedWhileExpandedNoLongerCoversTheScreenBelow() {
        openHome("demo", "Demo1234!")
        // The same steps as addToSlip, stopping before the price field so the slip stays expanded.
        ActivityRouter.gotoPreliveEventScreen(home(), 5002)
        driver.settle(2_000)
        waitText("Monterrey")
        tapRow("2.30")
        assertTrue(driver.waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" })
        tapId(R.id.bottom_sheet_bar)
        // expanded, the slip's root covers the screen and takes its touches
        assertTrue(driver.waitFor { shown<BetSlipFragment>()?.binding?.betSlipContainerRoot?.isClickable == true })
        tapId(R.id.betSlipClear)
        // hidden straight from expanded, it lets them through again
        assertTrue(driver.waitFor { shown<BetSlipFragment>()?.binding?.betSlipContainerRoot?.isClickable == false })
    }
}
