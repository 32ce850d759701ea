package norbevel.novi.sportsbook.fragments

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyFragment
import norbevel.novi.sportsbook.fragments.offersSB.OffersFragment
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterfaceVirtualSports
import novi.norbevel.library.sportsbook.internal.models.novileague.MultiplePlayerHistoryModel
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.QuestionsHistory
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Extras of the sportsbook against the backend stand-in: virtual sports, the sports offers, joining the
 * sports loyalty offer and the Novileague prediction game.
 */
@Config(qualifiers = "w411dp-h891dp")
class SportsExtrasJobsTest : BettingTest() {

    /** Scrolls the screen's sideways lists (filters, banners) on until [text] shows. */
    private fun scrollToShow(text: String) = waitFor {
        driver.texts().any { it == text } || false.also {
            driver.windows().forEach { w -> find(w) { it is RecyclerView && it.canScrollHorizontally(1) }?.let { it.scrollBy(it.width / 2, 0) } }
        }
    }

    @Test
    fun aVirtualGamesPickGoesToTheSlip() {
        openHome()
        waitShown("Monterrey")
        scrollToShow(driver.app.getString(R.string.menu_virtuals))
        pause()
        driver.tap(driver.app.getString(R.string.menu_virtuals))
        waitFor { shown<PreLiveVirtualsFragment>() != null }
        // the virtual games' page, with the app's bridge
        fun page() = find(shown<PreLiveVirtualsFragment>()!!.requireView()) { it is WebView } as WebView?
        waitFor { shadowOf(page() ?: return@waitFor false).lastLoadedUrl.orEmpty().endsWith("/virtuals") }
        val bridge = shadowOf(page()!!).getJavascriptInterface("callbackHandler") as WebViewJavascriptInterfaceVirtualSports
        // the user picks the Lakers there: the page hands the pick to the app
        val lakers = JSONObject(call("marketviews/event/2/5006")).getJSONArray("marketCategories").getJSONObject(0)
            .getJSONArray("items").getJSONObject(0).getJSONArray("betViews").getJSONObject(0).getJSONArray("betItems")
            .let { items -> (0 until items.length()).map(items::getJSONObject).first { it.getString("caption") == "Lakers" } }
        bridge.receiveMessageFromJS(JSONObject(mapOf("actionName" to "virtuals", "actionObj" to mapOf(
            "BetContextId" to 5006, "Price" to lakers.getDouble("price"), "MarketInstanceId" to lakers.getString("marketInstanceId"),
            "BetInstanceId" to lakers.getString("id"), "status" to 1
        ))).toString())
        waitFor { shown<BetSlipFragment>()?.binding?.betSlipNumberOfBets?.text == "1" }
        waitShown("Lakers")
    }

    @Test
    fun theOffersBannerShowsTheSportsOffers() {
        openHome()
        waitShown("Monterrey")
        scrollToShow("Ofertas")
        pause()
        tapRow("Ofertas")
        waitFor { shown<OffersFragment>() != null }
        // the offers open on the sports ones
        waitShown("Apuesta sin riesgo")
        assertTrue(driver.texts().none { "50 giros gratis" in it })
    }

    @Test
    fun aNovileaguePredictionIsKept() {
        openHome("demo", "Demo1234!")
        pause()
        // nothing in the app opens the native game (its links open the web one): opened by its screen
        driver.open(Intent(driver.app, NoviLeagueMainActivity::class.java))
        waitFor { driver.current is NoviLeagueMainActivity }
        // the first question: Monterrey - Tigres; the user picks the home win
        waitShown("Monterrey")
        waitShown("Tigres")
        val row = driver.windows().firstNotNullOf { find(it) { v -> v.id == R.id.firstOdd } }
        pause()
        driver.tapView(row)
        // the server keeps the pick, and the question shows as answered
        call("useraccount/login", JSONObject(mapOf("Username" to "demo", "Password" to "Demo1234!")).toString())
        waitFor {
            JSONObject(call("challenge/getactivequestions")).getJSONArray("questions").getJSONObject(0)
                .getJSONObject("question").optInt("playerPredictionId") == 50021
        }
        waitFor { driver.windows().any { find(it) { v -> v.id == R.id.gameAnswered && v.visibility == View.VISIBLE } != null } }
    }

    @Test
    fun aNovileagueHistoryRowIsFoundByItsQuestionOnceItsResultIsIn() {
        // the user's 2-1 pick on question 70, before and after the match ended 2-1
        fun row(final: String?) = HistoryQuestionDataFactory().convertHistory(listOf(MultiplePlayerHistoryModel(null, listOf(QuestionsHistory(
            questionId = 70, name = null, caption = null, validTo = null, challengeId = null, opponents = null,
            predictionInfo = PredictionInfo(predictionName = "2-1", correctPredictionName = final, result = final == "2-1")
        ))))).single().localHistoryEuroQuestion.single()

        assertTrue(row("2-1") in hashSetOf(row(null)))
    }

    @Test
    fun theUserJoinsTheSportsLoyaltyOffer() {
        openHome("demo", "Demo1234!")
        waitShown("Monterrey")
        scrollToShow("Lealtad")
        pause()
        tapRow("Lealtad")
        waitFor { shown<LoyaltyFragment>() != null }
        waitShown("Lealtad deportiva")
        pause()
        driver.tap("Participar")
        // the offer answers as joined: the button goes and the screen says so
        val joined = driver.app.getString(R.string.opt_in_enrolled)
        waitShown(joined)
        assertTrue(driver.texts().none { it == "Participar" })
        call("useraccount/login", JSONObject(mapOf("Username" to "demo", "Password" to "Demo1234!")).toString())
        assertTrue(JSONObject(call("mrk/api/Offers/sports-loyalty/sports-loyalty")).getJSONObject("optIn").getInt("optInStatus") == 2)
    }
}
