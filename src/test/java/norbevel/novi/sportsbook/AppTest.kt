package norbevel.novi.sportsbook

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the tests that run the app from its start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    protected val driver = AppDriver()

    @Before
    fun startBackend() {
        backend.Backend.start()
    }

    @After
    fun closeApp() = driver.close()

    /** Logs the user in at the stand-in, as another device would, and returns the refresh token. */
    protected fun loginToken(user: String, password: String): String {
        val connection = URL(backend.Backend.url + "useraccount/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject(mapOf("Username" to user, "Password" to password)).toString().toByteArray())
        }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getString("authToken")
    }
}
