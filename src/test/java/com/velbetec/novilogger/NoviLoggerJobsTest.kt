/*
 * Runs the logger library end to end under Robolectric: HTTP calls made with Fuel against a
 * MockWebServer, plain log lines, the monitor screens and the network list's filters. setUp points
 * the logger at the mock server, routes Fuel's shared client through the logger's client, empties
 * both stores and restarts Koin with only the logger's module. tearDown puts back the saved client
 * and stops Koin. Every check of work done off the main thread goes through waitFor, which polls
 * while advancing the main looper, and stored calls are read back through storedCalls.
 */
package com.velbetec.novilogger

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.google.android.material.tabs.TabLayout
import com.velbetec.novilogger.activities.DetailsLoggerActivity
import com.velbetec.novilogger.activities.MainLoggerActivity
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.viewModel.NetworkStatus
import com.velbetec.novilogger.ui.viewModel.NetworkViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoviLoggerJobsTest {

    private lateinit var app: Application
    private lateinit var logger: NoviLogger
    private val server = MockWebServer()
    /**
     * Captured before setUp swaps the shared client, so tearDown can hand Fuel back the client it
     * had and later tests do not keep calling through a logger bound to a stopped server.
     */
    private val fuelClient = FuelManager.instance.client

    @Before
    fun setUp() {
        server.start()
        app = RuntimeEnvironment.getApplication()
        // as the app starts it: create, then the logger's own backend settings (no token: nothing is uploaded)
        logger = NoviLogger.create(app)
        logger.baseUrl = server.url("/").toString()
        logger.version = "3.25.00.531"
        logger.lang = "es"
        logger.usrGrp = "MX"
        logger.timeZ = "UTC"
        logger.acceptHost = "NoviMX"
        LoggerConnectionManagerStorage.shared.token = null
        // Fuel.get and Fuel.post in these tests use FuelManager.instance, so only after this swap
        // do their calls pass through the logger's client and get stored.
        FuelManager.instance.client = logger.fuelClient
        // the database lives as long as the process: start each test from an empty one
        runBlocking {
            logger.networkManager.clearDB()
            logger.simpleLogManager.clearDB()
        }
        // the logger's screens take their view models from Koin: only the logger's module here
        stopKoin()
        startKoin {
            androidContext(app)
            modules(LoggerDI.logger(app))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        FuelManager.instance.client = fuelClient
        server.shutdown()
    }

    @Test
    fun httpCallThroughTheInterceptorIsStoredAndListedOnTheNetworkScreen() {
        server.enqueue(MockResponse().setBody("""{"balance":10}"""))
        val url = server.url("/useraccount/update-funds").toString()

        val (_, response, _) = Fuel.get(url).response()
        assertEquals(200, response.statusCode)

        // Storing happens off the main thread, so the row is polled; the stored description holds
        // the response body, not a text about the call.
        val stored = waitFor { storedCalls().firstOrNull() }
        assertEquals(url, stored.url)
        assertEquals("GET", stored.requestMethod)
        assertEquals("""{"balance":10}""", stored.description)

        val activity = Robolectric.buildActivity(MainLoggerActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.networkRcv)
        // The list has no child until its data has loaded and been laid out on the main looper, so
        // getChildAt is retried through waitFor.
        val row = waitFor { list.getChildAt(0) }
        assertEquals(url, row.requireViewById<TextView>(R.id.txtUrl).text.toString())
        assertEquals("Status: 200", row.requireViewById<TextView>(R.id.txtCode).text.toString())

        // a row opens the call's details
        row.performClick()
        // Robolectric records the started intent but does not create the activity, so the details
        // screen is built by hand from that same intent.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsLoggerActivity::class.java.name, details.component?.className)
        val detailsActivity = Robolectric.buildActivity(DetailsLoggerActivity::class.java, details).setup().get()
        assertEquals("200", detailsActivity.requireViewById<TextView>(R.id.responseCode).text.toString())

        // the same row once the stored calls were cleared: the details screen closes, as there is nothing to show
        runBlocking { logger.networkManager.clearDB() }
        // The same intent builds a fresh details screen; with the call gone from the database, the
        // screen is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(DetailsLoggerActivity::class.java, details).setup().get().isFinishing)
    }

    @Test
    fun logLineIsStoredPrintedAndNotified() {
        logger.simple("Bet slip restored", true)

        // getData may yield null or an empty list; firstOrNull turns both into null, so waitFor
        // keeps polling until the line is stored.
        val stored = waitFor { runBlocking { logger.simpleLogManager.getData().await() }?.firstOrNull() }
        assertEquals("Bet slip restored", stored.message)
        assertTrue(ShadowLog.getLogsForTag("simple log").any { it.msg == "Bet slip restored" })
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted for the line.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Bet slip restored", shadowOf(notification).contentText)
    }

    @Test
    fun monitorOpensWithItsTabsAndSettings() {
        logger.openLoggerMonitor()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainLoggerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MainLoggerActivity::class.java, intent).setup().get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Network", "Performance"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        tabs.getTabAt(1)!!.select()
        assertEquals(1, activity.requireViewById<ViewPager>(R.id.viewPager).currentItem)

        // the settings: the database switch turns storing off, the clear button empties both logs
        activity.requireViewById<TextView>(R.id.switchDatabase).performClick()
        // Read without waiting, so the switch's click must change cacheToDB synchronously.
        assertFalse(logger.networkManager.cacheToDB)
        logger.network("id", "tag", "", server.url("/a").toString(), 1L, 10L, 200, emptyMap(), null, null,
            null, "", LogType.Info, LogReason.Network, null, "GET", emptyMap(), null)
        assertTrue(storedCalls().isEmpty())
        // Set back directly, so the next network call is stored again and the clear button has
        // rows to remove.
        logger.networkManager.cacheToDB = true
        logger.network("id", "tag", "", server.url("/a").toString(), 1L, 10L, 200, emptyMap(), null, null,
            null, "", LogType.Info, LogReason.Network, null, "GET", emptyMap(), null)
        logger.simple("line", false)
        waitFor { storedCalls().firstOrNull() }
        waitFor { runBlocking { logger.simpleLogManager.getData().await() }?.firstOrNull() }
        activity.requireViewById<TextView>(R.id.cleardbButton).performClick()
        // takeIf returns null while rows remain, so waitFor polls until the clear has reached the
        // database; an empty list is non-null and ends the wait.
        waitFor { storedCalls().takeIf { it.isEmpty() } }
        waitFor { runBlocking { logger.simpleLogManager.getData().await() }?.takeIf { it.isEmpty() } }
    }

    @Test
    fun failedCallsAreStoredAndNotified() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        Fuel.post(server.url("/spt/betslips/place").toString()).body("{}").response()
        val failed = waitFor { storedCalls().firstOrNull() }
        assertEquals(500, failed.responseCode)
        assertEquals("POST", failed.requestMethod)
        assertEquals("{}", failed.requestBody)
        // A 500 answer is stored at the error level even though the call itself completed.
        assertEquals(LogType.Error.id, failed.logLevel)

        // no server at all: the call fails and the exception is stored with it
        server.shutdown()
        // server.url still builds an address on the stopped server's port, so the connection fails
        // and Fuel hands back an error Result instead of throwing.
        val (_, _, result) = Fuel.get(server.url("/useraccount/session").toString()).response()
        val (_, error) = result
        assertNotNull(error)
        // Filtered by path because the earlier 500 call is stored too and firstOrNull alone could
        // return it.
        val unreachable = waitFor { storedCalls().firstOrNull { it.url.endsWith("/useraccount/session") } }
        // With no answer at all, the stored code is 0; the notification below uses that same 0 in
        // its title.
        assertEquals(0, unreachable.responseCode)
        assertNotNull(unreachable.errorResponse)

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notified = shadowOf(notificationManager).allNotifications.map { shadowOf(it).contentTitle.toString() to shadowOf(it).contentText.toString() }
        assertTrue(notified.contains("Network error 500" to "/spt/betslips/place"))
        assertTrue(notified.contains("Network error 0" to "/useraccount/session"))
    }

    @Test
    fun networkScreenFiltersByStatusRangeAndUrl() {
        listOf(200 to "/nat/config/api/getstartupconfig", 404 to "/useraccount/login", 503 to "/openbets/login-events")
            .forEachIndexed { index, (code, path) ->
                logger.network("id$index", "tag", "", server.url(path).toString(), index.toLong(), 10L, code, emptyMap(), null, null,
                    null, "", LogType.Info, LogReason.Network, null, "GET", emptyMap(), null)
            }
        // Waits for all three rows before the view model is built, so its first load already sees
        // them.
        waitFor { storedCalls().takeIf { it.size == 3 } }
        val viewModel = NetworkViewModel(app)
        // Codes are sorted so the list's order does not matter, and takeIf yields null for any
        // other list so waitFor keeps polling until this filter's result shows.
        fun shown(expected: List<Int>) = waitFor { viewModel.dataStream.value?.takeIf { list -> list.map { it.responseCode }.sorted() == expected } }

        // each step shows another list, so every filter's own result is awaited
        viewModel.networkCodeSelected(NetworkStatus.codeNot200)
        // Filters combine: with codeNot200, 404 and 503 remain; adding search events keeps only
        // 503; switching to code400 under that search leaves nothing; clearing the search brings
        // back 404.
        shown(listOf(404, 503))
        viewModel.search("events")
        shown(listOf(503))
        viewModel.networkCodeSelected(NetworkStatus.code400)
        shown(emptyList())
        viewModel.search("")
        shown(listOf(404))
        viewModel.networkCodeSelected(NetworkStatus.code200)
        shown(listOf(200))
    }

    /**
     * orEmpty turns a null result from getData into an empty list, so callers can use firstOrNull
     * and isEmpty directly.
     */
    private fun storedCalls(): List<NetworkLoggingModel> =
        runBlocking { logger.networkManager.getData().await() }.orEmpty()

    // storing and loading run on background threads, lists are shown on the main looper
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Each of the 100 tries moves the looper's clock 20 ms and sleeps 20 ms of real time,
        // giving background threads at least about 2 s before the AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // repeat is inline, so this return leaves waitFor itself with the first non-null
            // value.
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
