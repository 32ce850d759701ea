/*
 * Covers the My bets screen using bets placed over HTTP before the app starts: full cash-out,
 * partial cash-out, an auto cash-out rule and the closed bets' status filter. placeBet logs in
 * through BettingTest.call, which keeps the session cookie, so openBet and other direct calls
 * afterwards read that user's data. The balances the tests wait for are each user's starting
 * balance less the stake. The cash-out rules go through openCashOutRules, slide and apply in that
 * order, and the result is then read back from the server.
 */
package norbevel.novi.sportsbook.fragments

import android.widget.SeekBar
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.userbets.OpenBetsFragment
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * My bets against the backend stand-in: the user's open bet (placed from another device) stands on
 * the My bets tab and is cashed out there, whole or in part; the closed bets are filtered by status.
 */
class MyBetsTest : BettingTest() {

    /** Places a single bet of [stake] on [pick] of the event, as the app of another device would. */
    private fun placeBet(user: String, password: String, eventId: Int, pick: String, stake: Double) {
        // The login's Set-Cookie becomes the session of every later call, so the betslip steps
        // below act for this user.
        call("useraccount/login", JSONObject(mapOf("Username" to user, "Password" to password)).toString())
        // Takes the first category's first item's first bet view, then picks from its bet items
        // the one whose caption equals the pick; first throws NoSuchElementException if none does.
        val market = JSONObject(call("marketviews/event/1/$eventId")).getJSONArray("marketCategories")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0).getJSONArray("betViews").getJSONObject(0)
            .getJSONArray("betItems")
        val id = (0 until market.length()).map(market::getJSONObject).first { it.getString("caption") == pick }.getString("id")
        call("spt/betslips/Betslip/ToggleItem", JSONObject(mapOf("betInstanceId" to id)).toString())
        // Submits one single bet for the stake, with a combination id of S- followed by the
        // selection id.
        call("spt/betslips/Betslip/Submit", JSONArray(listOf(mapOf("combinationId" to "S-$id", "amount" to stake))).toString())
    }

    @Test
    fun anOpenBetIsCashedOut() {
        // This user's balance reads 500.00 before the bet, as PreLiveBettingTest shows, so staking
        // 20 leaves 480.00.
        placeBet("demo", "Demo1234!", 5002, "Monterrey", 20.0)
        openHome("demo", "Demo1234!")
        waitText("$480.00")
        driver.tap("My bets")
        assertTrue(driver.waitFor(30_000) { shown<OpenBetsFragment>() != null })
        val openBets = shown<OpenBetsFragment>()!!
        waitText("Monterrey")
        // the bet's cash-out button stands below its selection: scroll the list down to it
        val list = find(openBets.requireView()) { it is RecyclerView } as RecyclerView
        fun cashoutButton() = find(openBets.requireView()) { it.id == R.id.openBetsCashoutBtnContainer }
        // Each poll that misses the button scrolls the list half its height down and returns
        // false, so waitFor keeps polling until the button is bound.
        assertTrue(driver.waitFor(30_000) { cashoutButton() != null || false.also { list.scrollBy(0, list.height / 2) } })
        // the first tap asks to confirm, the second cashes out at the bet's value (20 x 2.30 / 2.30 less 5%)
        driver.tapView(cashoutButton()!!)
        // The first tap only moves the bet to CONFIRMATION in CashoutManager's states; nothing is
        // paid yet.
        assertTrue(driver.waitFor(30_000) { CashoutStates.CONFIRMATION in CashoutManager.subjectCashOutStates.value.orEmpty().values })
        driver.tapView(cashoutButton()!!)
        // The payout is 20 × 2.30 / 2.30 = 20, less 5 % = 19, so 480.00 + 19.00 = 499.00.
        waitText("$499.00")
    }

    /**
     * Opens the cash-out rules sheet of the user's open bet from My bets (the bet's partial cash-out
     * button, below its selection).
     */
    private fun openCashOutRules(user: String, password: String, balance: String) {
        openHome(user, password)
        // Waiting for the balance means the login and the bet have reached the screen before My
        // bets is opened.
        waitText(balance)
        driver.frames(2_000)
        driver.tap("My bets")
        assertTrue(driver.waitFor(30_000) { shown<OpenBetsFragment>() != null })
        val openBets = shown<OpenBetsFragment>()!!
        waitText("Monterrey")
        val list = find(openBets.requireView()) { it is RecyclerView } as RecyclerView
        // Only a clickable partial cash-out button counts, so a button that is drawn but not
        // clickable is skipped.
        fun partialButton() = find(openBets.requireView()) { it.id == R.id.partialCashoutButton && it.isClickable }
        assertTrue(driver.waitFor(30_000) { partialButton() != null || false.also { list.scrollBy(0, list.height / 2) } })
        driver.tapView(partialButton()!!)
        assertTrue(driver.waitFor(30_000) { shown<PartialCashOutBottomSheet>() != null })
        // Leaves 2 s before the sheet's first tap, since the app drops taps that come too close
        // together.
        driver.frames(2_000)
    }

    /** Moves the slider of a rule (its switch turned on) to [percent] of its range. */
    private fun slide(switch: Int, seekBar: Int, percent: Int) {
        // Taps the rule's switch first, then sets the progress of the first SeekBar with that id,
        // searching the topmost window first.
        tapId(switch)
        (driver.windows().reversed().firstNotNullOf { find(it) { v -> v.id == seekBar } } as SeekBar).progress = percent
        driver.settle(1_500)
    }

    /** Taps the sheet's apply button, its last row. */
    /** The user's open bet, as the stand-in keeps it. */
    private fun openBet() = JSONObject(call("openbets")).getJSONObject("openBets").getJSONArray("items").getJSONObject(0)

    private fun apply() {
        val rows = shown<PartialCashOutBottomSheet>()!!.requireView().findViewById<RecyclerView>(R.id.partialCashoutRecycler)
        // The apply button sits in the last row; scrolling there binds and shows it, which matters
        // because find skips views that are not shown.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        driver.frames(1_000)
        tapId(R.id.applyBtn)
    }

    @Test
    fun partOfAnOpenBetIsCashedOut() {
        // After the stake of 20, this user's balance reads 180.00, which is what openCashOutRules
        // waits for.
        placeBet("marta", "Marta9753!", 5002, "Monterrey", 20.0)
        openCashOutRules("marta", "Marta9753!", "$180.00")
        slide(R.id.partialCashOutSwitch, R.id.partialCashoutSeekbar, 50)
        apply()
        // a part of the stake is cashed out (the stand-in pays its share of the value); the rest stays on, as the bet
        // shows
        fun stake() = openBet().getDouble("betAmount")
        // Polls the server until the stake has dropped below the 20 placed.
        assertTrue(driver.waitFor(30_000) { stake() < 20.0 })
        // Locale.ROOT keeps the decimal point, so a remaining stake of 10.0 must show as $10.00.
        waitText("$%.2f".format(Locale.ROOT, stake()))
    }

    @Test
    fun anAutoCashOutRuleIsKept() {
        placeBet("luis", "Luis5678!", 5002, "Monterrey", 20.0)
        openCashOutRules("luis", "Luis5678!", "$100.00")
        slide(R.id.autoCashoutSwitch, R.id.partialAutoCashoutSeekbar, 50)
        apply()
        // the threshold lies halfway from the bet's cash-out return (20.00, its cost at a payout factor of 1) to its returns at
        // the current price (46.00)
        fun upperLimit() = openBet().optDouble("autoCashoutUpperLimit")
        // The threshold is 20.00 + (46.00 − 20.00) × 50 % = 33.00, where 46.00 is 20 × 2.30.
        assertTrue(driver.waitFor(30_000) { upperLimit() == 33.0 })
    }

    @Test
    fun closedBetsAreFilteredByStatus() {
        // Sofía's bet on Cruz Azul is cashed out, her bet on Tigres stays open
        placeBet("sofia", "Sofia2468!", 5003, "Cruz Azul", 10.0)
        // openBet takes the first open item, which at this point is the only bet, so that bet is
        // the one cashed out.
        call("openbets/submitcashout", JSONObject(mapOf("UserBetId" to openBet().getLong("id"))).toString())
        // Clears the session's betslip before the second bet is built on it.
        call("spt/betslips/Betslip/Clear", "{}")
        // placeBet logs in again, which replaces the session cookie.
        placeBet("sofia", "Sofia2468!", 5002, "Tigres", 10.0)
        openClosedBets("sofia", "Sofia2468!")
        // the latest bet first, the open one
        waitShown("Monterrey - Tigres")
        pause()
        // the "Cashed out" chip: the search asks for cashed-out bets only
        tapId(R.id.secondSelectionBtn)
        waitFor { driver.texts().none { "Monterrey - Tigres" in it } && driver.texts().any { "Cruz Azul - Pumas" in it } }
    }
}
