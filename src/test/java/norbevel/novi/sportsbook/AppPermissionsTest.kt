/*
 * Tests that each permission prompt of the app ends in an intent to the app's page of the system
 * settings, checked on the last external intent AppDriver recorded. Permissions and system state
 * are set through Robolectric shadows: a location permission refused and then granted, disabled
 * notifications, and overlays that become allowed. The shadows neither show the settings nor run
 * pages. So results from the settings are fed back by hand through receiveResult, and the web
 * view's callbacks are called directly.
 */
package norbevel.novi.sportsbook

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LocationRequestActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.pictureinpictureview.PipService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * What the app asks the user to allow: the location it sends with the requests, the notifications
 * that a live event's alerts need, and drawing over other apps for a live event's small window; each
 * leads to the app's page of the system settings.
 */
class AppPermissionsTest : AppTest() {

    private fun string(id: Int) = driver.app.getString(id)

    @Test
    fun locationRequestStaysUntilTheSettingsGrantIt() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor(30_000) { driver.current is HomeScreen })
        // what the home screen does when it may not read the location
        ActivityRouter.gotoLocationRequestActivity(driver.current as HomeScreen)
        assertTrue(driver.waitFor(30_000) { driver.current is LocationRequestActivity })
        val screen = driver.current
        driver.tapView(screen.findViewById(R.id.locationPermissionBtn))
        // Read right after tapView with no settle, so the message has to be shown during the click
        // itself.
        assertTrue(string(R.string.permission_required_message_location) in driver.texts())
        driver.tap(string(R.string.general_ok))
        val settings = driver.external.last()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is chosen by the package URI of the app.
        assertEquals("package:${driver.app.packageName}", settings.dataString)

        // back from the settings without the permission: the screen stays
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        driver.settle(500)
        assertTrue(!screen.isFinishing)
        // the user allowed it there
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        driver.tapView(screen.findViewById(R.id.locationPermissionBtn))
        driver.tap(string(R.string.general_ok))
        // The result code is the same cancelled one as before. The only change is the granted
        // permission, and now the screen finishes.
        shadowOf(screen).receiveResult(driver.external.last(), Activity.RESULT_CANCELED, null)
        assertTrue(driver.waitFor { screen.isFinishing })
    }

    @Test
    fun liveEventAlertsAskForNotifications() {
        // Notifications are turned off for the app before it starts, so the bell must ask for
        // them.
        shadowOf(driver.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // a push opens the live event
        driver.open(driver.launcher().putExtra("event_id", "5001").putExtra("destination", "event"))
        var bell: View? = null
        assertTrue(driver.waitFor(30_000) {
            // The bell is searched in every window and must be shown; the view found is kept for
            // the tap.
            bell = driver.windows().firstNotNullOfOrNull { window ->
                window.findViewById<View>(R.id.notificationsImageContainer)?.takeIf { it.isShown }
            }
            bell != null
        })
        driver.tapView(bell!!)
        assertTrue(driver.waitFor { string(R.string.permission_required_notification) in driver.texts() })
        driver.tap(string(R.string.general_ok))
        val settings = driver.external.last()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${driver.app.packageName}", settings.dataString)
    }

    @Test
    fun liveEventSmallWindowAsksToDrawOverOtherApps() {
        driver.open(driver.launcher().putExtra("event_id", "5001").putExtra("destination", "event"))
        fun shown(match: (View) -> Boolean): View? {
            // Skips hidden subtrees and returns the first match, searching the windows bottom
            // first.
            fun find(view: View): View? = if (!view.isShown) null else if (match(view)) view
                else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return driver.windows().firstNotNullOfOrNull(::find)
        }
        // the event's tracker page loads in its web view, which reports it loaded with no progress bar left
        var tracker: WebView? = null
        assertTrue(driver.waitFor(30_000) {
            // The tracker is recognised by the end of the URL its web view was asked to load.
            tracker = shown { it is WebView && shadowOf(it).lastLoadedUrl.orEmpty().endsWith("/event-tracker/5001") } as WebView?
            tracker != null
        })
        // The small-window button must not show before the page reports that it finished.
        assertEquals(null, shown { it.id == R.id.liveEventStartPip })
        // The shadow web view does not load pages, so the client's onPageFinished is called by
        // hand with the recorded URL.
        shadowOf(tracker).webViewClient.onPageFinished(tracker, shadowOf(tracker).lastLoadedUrl)
        // Each round runs frames to move time on, until the app has asked the page for a value
        // with a callback.
        assertTrue(driver.waitFor(30_000) { driver.frames(500); shadowOf(tracker).lastEvaluatedJavascriptCallback != null })
        System.gc() // as a device may at any time
        // The page answers the app's query with null, after which the button appears.
        shadowOf(tracker).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        var pip: View? = null
        assertTrue(driver.waitFor(30_000) { pip = shown { it.id == R.id.liveEventStartPip }; pip != null })
        driver.tapView(pip!!)
        assertTrue(driver.waitFor { string(R.string.permission_required_overlays) in driver.texts() })
        driver.tap(string(R.string.general_ok))
        val settings = driver.external.last()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${driver.app.packageName}", settings.dataString)

        // allowed there: the button starts the small window
        ShadowSettings.setCanDrawOverlays(true)
        // Frames let time pass after overlays are allowed, so the next tap is not dropped.
        driver.frames(2_000)
        driver.tapView(pip!!)
        // The second tap must start PipService, read from the next service the app started.
        assertEquals(PipService::class.java.name, shadowOf(driver.app).nextStartedService?.component?.className)
    }
}
