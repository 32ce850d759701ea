package norbevel.novi.sportsbook

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LocationRequestActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * What the app asks the user to allow: the location it sends with the requests, and the
 * notifications that a live event's alerts need; each leads to the app's page of the system settings.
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
        assertTrue(string(R.string.permission_required_message_location) in driver.texts())
        driver.tap(string(R.string.general_ok))
        val settings = driver.external.last()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${driver.app.packageName}", settings.dataString)

        // back from the settings without the permission: the screen stays
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        driver.settle(500)
        assertTrue(!screen.isFinishing)
        // the user allowed it there
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        driver.tapView(screen.findViewById(R.id.locationPermissionBtn))
        driver.tap(string(R.string.general_ok))
        shadowOf(screen).receiveResult(driver.external.last(), Activity.RESULT_CANCELED, null)
        assertTrue(driver.waitFor { screen.isFinishing })
    }

    @Test
    fun liveEventAlertsAskForNotifications() {
        shadowOf(driver.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // a push opens the live event
        driver.open(driver.launcher().putExtra("event_id", "5001").putExtra("destination", "event"))
        var bell: View? = null
        assertTrue(driver.waitFor(30_000) {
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
}
