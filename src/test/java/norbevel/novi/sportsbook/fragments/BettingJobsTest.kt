package norbevel.novi.sportsbook.fragments

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.coupon_selections.PreLiveCouponEventsV2Fragment
import norbevel.novi.sportsbook.fragments.userbets.ClosedBetsFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Betting jobs against the backend stand-in that the other betting tests leave out: an event page
 * opened from the Sports tab, the leagues of a sport and a league's events, search, the closed bets of My bets with their
 * rebet and share buttons (a long bet shared as one picture), and the bet slip's settings.
 */
@Config(qualifiers = "w411dp-h891dp")
class BettingJobsTest : BettingTest() {

    /** The bet instance of Arsenal to win against Chelsea (event 5004), as its event page gives it. */
    private fun arsenalToWin(): String {
        val picks = JSONObject(call("marketviews/event/1/5004")).getJSONArray("marketCategories")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0).getJSONArray("betViews").getJSONObject(0)
            .getJSONArray("betItems")
        return (0 until picks.length()).map(picks::getJSONObject).first { it.getString("caption") == "Arsenal" }.getString("id")
    }

    /**
     * Luis bets 10 on Arsenal (event 5004) and cashes the bet out, as the app of another device
     * would; then he opens the closed bets of My bets.
     */
    private fun openClosedBets() {
        call("useraccount/login", JSONObject(mapOf("Username" to "luis", "Password" to "Luis5678!")).toString())
        val id = arsenalToWin()
        call("spt/betslips/Betslip/ToggleItem", JSONObject(mapOf("betInstanceId" to id)).toString())
        call("spt/betslips/Betslip/Submit", JSONArray(listOf(mapOf("combinationId" to "S-$id", "amount" to 10))).toString())
        val bet = JSONObject(call("openbets")).getJSONObject("openBets").getJSONArray("items").getJSONObject(0).getLong("id")
        call("openbets/submitcashout", JSONObject(mapOf("UserBetId" to bet)).toString())
        openClosedBets("luis", "Luis5678!")
        // the settled bet, as the bet history search gives it
        waitShown("Arsenal - Chelsea")
        waitShown("#$bet")
    }

    @Test
    fun eventFromTheSportsTabShowsItsMarkets() {
        openHome()
        waitShown("Monterrey")
        pause()
        tapRow("Monterrey")
        waitFor { shown<PreLiveEventFragment>() != null }
        // the event's second market, which the Sports tab does not list
        waitShown("Más/Menos 2.5 goles")
        waitShown("Menos de 2.5")
    }

    @Test
    fun sportFilterListsItsLeaguesAndALeagueItsEvents() {
        openHome()
        waitShown("Fútbol")
        pause()
        driver.tap("Fútbol")
        waitFor { shown<PreLivePageCouponFragment>() != null }
        waitShown("Premier League")
        waitShown("Liga MX")
        assertTrue(driver.texts().none { it == "NBA" })
        // a league's page lists its events
        pause()
        tapRow("Liga MX")
        waitFor { shown<PreLiveCouponEventsV2Fragment>() != null }
        waitShown("Cruz Azul")
    }

    @Test
    fun searchFindsAnEventAndOpensIt() {
        search("Chelsea")
        // the results replace the top bets shown before
        val result = { driver.texts().firstOrNull { "vs" in it && "Chelsea" in it } }
        waitFor { driver.texts().none { "Monterrey" in it && "vs" in it } && result() != null }
        tapRow(result()!!)
        waitFor { shown<PreLiveEventFragment>() != null && shown<SearchFragment>() == null }
        waitShown("Resultado final")
        waitShown("4.10")
    }

    @Test
    fun searchWithoutResultsSaysSo() {
        search("Zzzz")
        // no event matches: the no-results message shows, not an empty list without a word
        waitShown(driver.app.getString(R.string.search_message_no_results))
    }

    private fun search(text: String) {
        openHome()
        waitShown("Monterrey")
        pause()
        tapId(R.id.toolbarImgSearch)
        waitFor { shown<SearchFragment>() != null }
        driver.frames(1_000)
        // the user opens the search field and types
        val search = driver.windows().reversed().firstNotNullOf { find(it) { v -> v is SearchView } } as SearchView
        search.findViewById<android.view.View>(androidx.appcompat.R.id.search_button).performClick()
        driver.settle(500)
        (find(search) { it is EditText } as EditText).setText(text)
    }

    @Test
    fun aClosedBetIsRebet() {
        openClosedBets()
        pause()
        tapId(R.id.reBetButton)
        // the slip holds the bet's selection again
        waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" }
        waitShown("Arsenal - Chelsea")
    }

    @Test
    fun aClosedBetIsShared() {
        openClosedBets()
        pause()
        tapId(R.id.shareButton)
        waitFor { shown<ShareBetsBottomSheetFragment>() != null }
        pause()
        tapId(R.id.shareImg)
        // the bet goes to another app with the link of the shared slip
        waitFor { driver.external.any { it.action == Intent.ACTION_CHOOSER } }
        val sent = driver.external.first { it.action == Intent.ACTION_CHOOSER }
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        println("=== shared: ${sent.getStringExtra(Intent.EXTRA_TEXT)}")
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("sports/shared-bet/"))
    }

    @Test
    fun aClosedBetOfElevenSelectionsIsSharedWhole() {
        // Luis's accumulator of one pick from each market of the stand-in's events, cashed out
        call("useraccount/login", JSONObject(mapOf("Username" to "luis", "Password" to "Luis5678!")).toString())
        val picks = (5001..5008).flatMap { event ->
            val categories = JSONObject(call("marketviews/event/1/$event")).getJSONArray("marketCategories")
            (0 until categories.length()).flatMap { c ->
                val items = categories.getJSONObject(c).getJSONArray("items")
                (0 until items.length()).flatMap { i ->
                    val views = items.getJSONObject(i).optJSONArray("betViews") ?: JSONArray()
                    (0 until views.length()).map { v -> views.getJSONObject(v).getJSONArray("betItems").getJSONObject(0).getString("id") }
                }
            }.distinct()
        }
        picks.forEach { call("spt/betslips/Betslip/ToggleItem", JSONObject(mapOf("betInstanceId" to it)).toString()) }
        call("spt/betslips/Betslip/Submit", JSONArray(listOf(mapOf("combinationId" to "ACC", "amount" to 10))).toString())
        val bet = JSONObject(call("openbets")).getJSONObject("openBets").getJSONArray("items").getJSONObject(0).getLong("id")
        call("openbets/submitcashout", JSONObject(mapOf("UserBetId" to bet)).toString())
        openClosedBets("luis", "Luis5678!")
        waitShown("${picks.size} selections")
        pause()
        // the bet's share button stands below its selections
        val list = find(shown<ClosedBetsFragment>()!!.requireView()) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 3 } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle(1_500)
        tapId(R.id.shareButton)
        waitFor { shown<ShareBetsBottomSheetFragment>() != null }
        pause()
        val sheet = shown<ShareBetsBottomSheetFragment>()!!.requireView()
        val listHeight = sheet.findViewById<RecyclerView>(R.id.recyclerView).height
        tapId(R.id.shareImg)
        waitFor { driver.external.any { it.action == Intent.ACTION_CHOOSER } }
        // the picture holds every row, also those the sheet's list has no room for, and the sheet
        // keeps its size afterwards
        val picture = File(driver.app.cacheDir, "betslipShare/betslipimage.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue("picture ${picture.height}, list $listHeight", picture.height > listHeight)
        assertTrue((0 until picture.height step 8).any { y -> picture.getPixel(picture.width / 4, y) != picture.getPixel(0, 0) })
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, sheet.findViewById<View>(R.id.captureLayout).layoutParams.height)
    }

    /** Demo puts a pick of event 5003 in the slip and opens the slip's settings. */
    private fun openBetSlipSettings(): BetSlipConfigFragment {
        openHome("demo", "Demo1234!")
        ActivityRouter.gotoPreliveEventScreen(home(), 5003)
        waitFor { shown<PreLiveEventFragment>() != null }
        waitShown("Cruz Azul")
        tapRow("2.10")
        waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" }
        tapId(R.id.bottom_sheet_bar)
        pause()
        tapId(R.id.betSlipOptionsBtn)
        waitFor { shown<BetSlipConfigFragment>() != null }
        return shown<BetSlipConfigFragment>()!!
    }

    @Test
    fun betSlipSettingsKeepTheOddsChangeChoice() {
        val sheet = openBetSlipSettings()
        // any change of odds is accepted at first; the user keeps only higher odds
        val all = find(sheet.requireView()) { it.id == R.id.switchAcceptAll } as SwitchCompat
        assertTrue(all.isChecked)
        all.performClick()
        sheet.dismiss()
        driver.settle(2_000)
        // the slip the stand-in keeps has the new choice, and the settings show it when opened again
        pause()
        tapId(R.id.betSlipOptionsBtn)
        waitFor { shown<BetSlipConfigFragment>() != null }
        val again = shown<BetSlipConfigFragment>()!!.requireView()
        assertFalse((find(again) { it.id == R.id.switchAcceptAll } as SwitchCompat).isChecked)
        assertTrue((find(again) { it.id == R.id.switchAcceptHigh } as SwitchCompat).isChecked)
    }

    @Test
    fun betSlipSettingsStayWhenTheDeviceTurns() {
        fun switches(sheet: View) = listOf(R.id.switchAcceptAll, R.id.switchAcceptHigh).map { id -> (find(sheet) { it.id == id } as SwitchCompat).isChecked }
        val before = switches(openBetSlipSettings().requireView())
        driver.rotate()
        // the settings are shown again as they were, for the logged-in user
        waitFor { shown<BetSlipConfigFragment>() != null }
        val sheet = shown<BetSlipConfigFragment>()!!.requireView()
        assertEquals(before, switches(sheet))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.layoutNotLoggedIn).visibility)
    }
}
