/*
 * Builds a shared slip on the backend, then cold-starts the app from that slip's link and checks
 * that the slip opens holding one selection. The slip's hash comes from the Add call's answer and
 * goes into the link's path. Cookies are dropped first, so the app starts without any session from
 * the test's own calls.
 */
package norbevel.novi.sportsbook.fragments

import android.content.Intent
import android.net.Uri
import norbevel.novi.sportsbook.activities.HomeScreen
import novi.norbevel.library.ConnectionStorage
import org.json.JSONObject
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A shared bet slip's link opens the app, not running yet, with the shared selections on its slip.
 * In a class of its own: the slip the link opens stays the device's slip for later tests of a class.
 */
@Config(qualifiers = "w411dp-h891dp")
class SharedSlipLinkTest : BettingTest() {

    @Test
    fun aSharedSlipLinkPutsItsSelectionsOnTheSlip() {
        // a slip holding Arsenal to win (event 5004), shared from another device (SharedBetSlip/Add gives its hash)
        val picks = JSONObject(call("marketviews/event/1/5004")).getJSONArray("marketCategories")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0).getJSONArray("betViews").getJSONObject(0)
            .getJSONArray("betItems")
        val arsenal = (0 until picks.length()).map(picks::getJSONObject).first { it.getString("caption") == "Arsenal" }
        // The request body nests the bet item's id as selections[0].betInstance.betInstanceId.
        val shared = JSONObject(mapOf("selections" to listOf(mapOf("betInstance" to mapOf("betInstanceId" to arsenal.getString("id"))))))
        val hash = JSONObject(call("spt/betslips/SharedBetSlip/Add", shared.toString())).getString("hash")
        // the app, not running, is opened from the link
        ConnectionStorage.invalidateCookies()
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsbook.example/sports/shared-bet/$hash")))
        waitFor { driver.current is HomeScreen }
        // the slip fetched by its hash (SharedBetSlip/Get) holds the selection
        waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" }
        waitText("Arsenal - Chelsea")
    }
}
