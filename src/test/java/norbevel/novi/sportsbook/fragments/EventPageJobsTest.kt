package norbevel.novi.sportsbook.fragments

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.SwitchCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs of an event's page against the backend stand-in: a live event's alerts and full-screen view,
 * and the bet builder of an event that offers one.
 */
@Config(qualifiers = "w411dp-h891dp")
class EventPageJobsTest : BettingTest() {

    /** Opens the running game América - Guadalajara from the Live tab. */
    private fun openLiveEvent() {
        openHome()
        pause()
        driver.tap("Live")
        waitFor { shown<LivePageFragment>() != null }
        waitShown("América")
        pause()
        tapId(R.id.txt_game_home)
        waitFor { shown<LiveEventFragment>() != null }
        waitShown("Resultado final")
    }

    @Test
    fun aGoalAlertIsChosenForTheEvent() {
        openLiveEvent()
        pause()
        // the bell of the event's header opens the alerts the event offers
        tapId(R.id.notificationsImageContainer)
        waitFor { shown<LiveEventNotificationBottomSheet>() != null }
        waitShown("Medio tiempo")
        val sheet = shown<LiveEventNotificationBottomSheet>()!!.requireView()
        fun switchOf(caption: String) = find(sheet) { v ->
            v is SwitchCompat && (v.parent as android.view.View).let { row ->
                find(row) { it is android.widget.TextView && it !is SwitchCompat && (it as android.widget.TextView).text == caption } != null
            }
        } as SwitchCompat
        assertTrue(!switchOf("Gol").isChecked)
        switchOf("Gol").performClick()
        // the server keeps the choice for this device, and the sheet shows it as its answer gives it
        val event = shown<LiveEventFragment>()!!.eventId
        fun chosen(): List<String> {
            val alerts = JSONArray(call("pushnotifications/geteventalerts", JSONObject(mapOf(
                "eventsysname" to "SOCCER_MATCH", "betContextID" to event, "token" to "", "deviceID" to LocalStorage.user.getDeviceId()
            )).toString()))
            return (0 until alerts.length()).map(alerts::getJSONObject).filter { it.getBoolean("isSelected") }.map { it.getString("sysName") }
        }
        waitFor { chosen() == listOf("GOAL") }
        waitFor { switchOf("Gol").isChecked }
    }

    @Test
    fun theTrackerGoesFullScreenWithTheEventsOdds() {
        openLiveEvent()
        // the event's page loads the event tracker into its web view
        waitFor { tracker() != null }
        // the player's full-screen button hands its video view to the page's chrome client
        val video = View(home())
        tracker()!!.webChromeClient!!.onShowCustomView(video, object : WebChromeClient.CustomViewCallback {
            override fun onCustomViewHidden() {}
        })
        waitFor { home().supportFragmentManager.findFragmentByTag(LiveEventFullScreenFragment.TAG)?.isResumed == true }
        val odds = home().supportFragmentManager.findFragmentByTag(LiveEventFullScreenFragment.TAG)!!
        // beside the video: the event's markets with their odds (which move as the game runs)
        waitFor { find(odds.requireView()) { it is android.widget.TextView && it.text == "Resultado final" } != null }
        waitFor { find(odds.requireView()) { it is android.widget.TextView && it.text == "Más de 2.5" } != null }
    }

    @Test
    fun theTrackerTriesAFailedLoadOnceMore() {
        openLiveEvent()
        waitFor { tracker() != null }
        val tracker = tracker()!!
        val reloads = shadowOf(tracker).reloadInvocations
        // without a connection the page fails to load, and so does the reload that follows
        repeat(2) {
            shadowOf(tracker).webViewClient.onReceivedError(
                tracker, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", shadowOf(tracker).lastLoadedUrl
            )
        }
        assertEquals(reloads + 1, shadowOf(tracker).reloadInvocations)
    }

    @Test
    fun theBetBuilderKeepsTheMarketsItCombines() {
        openHome()
        pause()
        ActivityRouter.gotoPreliveEventScreen(home(), 5004)
        waitFor { shown<PreLiveEventFragment>() != null }
        waitShown("Más/Menos 2.5 goles")
        pause()
        // the event offers a bet builder for its result market only
        tapId(R.id.betBuilderSwitch)
        waitFor { driver.texts().none { "Más/Menos 2.5 goles" in it } }
        waitShown("Resultado final")
        assertTrue((find(shown<PreLiveEventFragment>()!!.requireView()) { it.id == R.id.betBuilderSwitch } as SwitchCompat).isChecked)
        pause()
        // switched off, the event's markets are all back
        tapId(R.id.betBuilderSwitch)
        waitShown("Más/Menos 2.5 goles")
    }

    /** The web view that shows the event tracker of the event page shown, once it is loaded. */
    private fun tracker(): WebView? {
        val event = shown<LiveEventFragment>()!!.eventId
        return driver.windows().firstNotNullOfOrNull { find(it) { v ->
            v is WebView && shadowOf(v).lastLoadedUrl.orEmpty().endsWith("/event-tracker/$event")
        } } as WebView?
    }
}
