package norbevel.novi.sportsbook.fragments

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
 * the My bets tab and is cashed out there.
 */
class MyBetsTest : BettingTest() {

    /** Places a single bet of [stake] on [pick] of the event, as the app of another device would. */
    private fun placeBet(user: String, password: String, eventId: Int, pick: String, stake: Double) {
        call("useraccount/login", JSONObject(mapOf("Username" to user, "Password" to password)).toString())
        val market = JSONObject(call("marketviews/event/1/$eventId")).getJSONArray("marketCategories")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0).getJSONArray("betViews").getJSONObject(0)
            .getJSONArray("betItems")
        val id = (0 until market.length()).map(market::getJSONObject).first { it.getString("caption") == pick }.getString("id")
        call("spt/betslips/Betslip/ToggleItem", JSONObject(mapOf("betInstanceId" to id)).toString())
        call("spt/betslips/Betslip/Submit", JSONArray(listOf(mapOf("combinationId" to "S-$id", "amount" to stake))).toString())
    }

    @Test
    fun anOpenBetIsCashedOut() {
        placeBet("demo", "Demo1234!", 5002, "Monterrey", 20.0)
        openHome("demo", "Demo1234!")
        waitText("MX$480.00")
        driver.tap("My bets")
        assertTrue(driver.waitFor(30_000) { shown<OpenBetsFragment>() != null })
        val openBets = shown<OpenBetsFragment>()!!
        waitText("Monterrey")
        // the bet's cash-out button stands below its selection: scroll the list down to it
        val list = find(openBets.requireView()) { it is RecyclerView } as RecyclerView
        fun cashoutButton() = find(openBets.requireView()) { it.id == R.id.openBetsCashoutBtnContainer }
        assertTrue(driver.waitFor(30_000) { cashoutButton() != null || false.also { list.scrollBy(0, list.height / 2) } })
        // the first tap asks to confirm, the second cashes out at the bet's value (20 x 2.30 / 2.30 less 5%)
        driver.tapView(cashoutButton()!!)
        assertTrue(driver.waitFor(30_000) { CashoutStates.CONFIRMATION in CashoutManager.subjectCashOutStates.value.orEmpty().values })
        driver.tapView(cashoutButton()!!)
        waitText("MX$499.00")
    }
}
