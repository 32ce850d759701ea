/*
 * Checks where the app's start ends when every backend request gets the same error answer. A
 * `MockWebServer` replaces the backend for the whole class. The `backend.url` system property is
 * pointed at it before any test and restored afterwards. Each test first sets the shared `answer`,
 * status plus body, then opens the launcher, so the app's first request already meets it. It then
 * waits for the activity that status and error code lead to. Nothing of the regular test backend
 * is started here.
 */
package norbevel.novi.sportsbook

import android.content.Intent
import norbevel.novi.sportsbook.activities.BannedCountryActivity
import norbevel.novi.sportsbook.activities.GenericErrorActivity
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * What the start does when the backend answers with a banned country, a forced update,
 * maintenance or an answer the app cannot read: a server that answers every request so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartErrorsTest {

    /**
     * This class doesn't extend `AppTest`, so it has its own driver and no regular backend.
     */
    private val driver = AppDriver()

    @After
    fun closeApp() = driver.close()

    /**
     * `answer` must be set before the app opens, because the splash's first request is sent during
     * `driver.open`.
     */
    private fun startAnswering(status: Int, body: String): Class<*> {
        answer = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body)
        // It returns the class of the activity `driver.open` hands back.
        return driver.open(driver.launcher()).javaClass
    }

    @Test
    fun bannedCountry() {
        // A 403 carrying error code 6020 is expected to lead to `BannedCountryActivity`.
        startAnswering(403, """{"code":6020,"message":"Banned country"}""")
        assertTrue(driver.waitFor { driver.current is BannedCountryActivity })
    }

    @Test
    fun forcedUpdate() {
        // A 426 with code 7000 is expected to force the update screen.
        startAnswering(426, """{"code":7000,"message":"Update"}""")
        assertTrue(driver.waitFor { driver.current is UpdateActivity })
    }

    @Test
    fun maintenanceScreenWritesToSupport() {
        startAnswering(503, """{"code":5030,"message":"Maintenance"}""")
        assertTrue(driver.waitFor { driver.current is MaintenanceActivity })
        // Tapping the support entry should start an intent that leaves the app.
        driver.tapView(driver.current.findViewById(R.id.maintenance_support))
        driver.settle(500)
        // `driver.external` holds the intents sent outside the app. Either a `mailto:` link or an
        // `EXTRA_EMAIL` extra counts as writing to support.
        assertTrue(driver.external.any { it.dataString?.startsWith("mailto:") == true || it.getStringExtra(Intent.EXTRA_EMAIL) != null })
    }

    @Test
    fun unreadableAnswerEndsOnTheErrorScreen() {
        // A 502 with an HTML body can't be parsed as the JSON error the app expects, so it ends on
        // the generic error screen.
        startAnswering(502, "<html>proxy error</html>")
        assertTrue(driver.waitFor { driver.current is GenericErrorActivity })
    }

    companion object {
        @Volatile
        private var answer = MockResponse().setResponseCode(404)
        private val server = MockWebServer()
        /**
         * This keeps the value the build set, so it can be put back after the class.
         */
        private var backendUrl: String? = null

        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheServer() {
            server.dispatcher = object : Dispatcher() {
                // The same answer goes to every request whatever its path.
                override fun dispatch(request: RecordedRequest) = answer
            }
            server.start()
            backendUrl = System.getProperty("backend.url")
            // `url("/")` gives the base address with a trailing slash, which the app appends its
            // paths to.
            System.setProperty("backend.url", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun restore() {
            // The property is put back if there was one, and cleared otherwise, so later classes
            // see the build's value.
            backendUrl?.let { System.setProperty("backend.url", it) } ?: System.clearProperty("backend.url")
            server.shutdown()
        }
    }
}
