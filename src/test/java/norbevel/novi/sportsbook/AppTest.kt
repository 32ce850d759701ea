/*
 * Base class for the tests that start the app from its launcher against the test backend. The
 * backend starts once per class. Each test gets a fresh `AppDriver` that is closed after it, and a
 * non-empty device id before the app starts, because stored credentials are encrypted with that
 * id. `loginToken` gets a refresh token over plain HTTP, and `whileTheMenuIsOpen` steps the main
 * looper by hand when an open menu stops it from going idle.
 */
package norbevel.novi.sportsbook

import android.os.Looper
import android.provider.Settings
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Base of the tests that run the app from its start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    /**
     * A new driver per test instance, closed in `closeApp`.
     */
    protected val driver = AppDriver()

    @Before
    fun giveTheDeviceAnId() {
        // A device always has an ANDROID_ID, the key of the stored credentials; Robolectric's is empty.
        if (NoviAccountStorage.shared.deviceId.isNullOrEmpty()) {
            // The same id is written to the system setting and to the storage the app reads it
            // from, so both agree.
            Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            NoviAccountStorage.shared.deviceId = "0123456789abcdef"
        }
    }

    @After
    fun closeApp() = driver.close()

    companion object {
        /** The backend is up before the app starts, as it is for a device. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once per class, before any test's app starts. JUnit runs this superclass
            // `@BeforeClass` before a subclass's own.
            backend.Backend.start()
        }
    }

    /**
     * An open compose menu (a popup) asks for the next frame on each frame, so the main looper is never idle:
     * it runs task by task until [condition] holds.
     */
    protected fun whileTheMenuIsOpen(condition: () -> Boolean) {
        // This is a 30-second wall-clock limit. Each pass runs 50 queued main-looper tasks and
        // then checks `condition`. It fails with the on-screen texts if the time runs out.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            if (condition()) return
        }
        fail("${driver.texts()}")
    }

    /** Logs the user in at the stand-in, as another device would, and returns the refresh token. */
    protected fun loginToken(user: String, password: String): String {
        // `backend.Backend.url` must end with a slash for this path to join correctly.
        val connection = URL(backend.Backend.url + "useraccount/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            // The login body is a JSON object with `Username` and `Password`.
            it.write(JSONObject(mapOf("Username" to user, "Password" to password)).toString().toByteArray())
        }
        // `HttpURLConnection` throws an `IOException` on an error status, so a refused login fails
        // the test here. Otherwise the `authToken` field is returned.
        return JSONObject(connection.inputStream.bufferedReader().readText()).getString("authToken")
    }
}
