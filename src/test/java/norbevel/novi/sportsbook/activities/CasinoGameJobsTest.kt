/*
 * Drives the app from its launcher into the casino lobby and then into a game screen, and checks
 * which page the game's web view loads and how its controls behave for a guest and for a logged-in
 * player. openLobby can log in first with loginToken and store the encrypted token before launch,
 * so the home screen starts with an authenticated session. game() and pageOf() then read the
 * running CasinoGameActivity and the last URL its web view was given. loginSession and post call
 * the backend directly over HTTP to change a player's settings before the app starts, which is why
 * the reality-check test posts before it calls openLobby.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A casino game opened from the casino lobby (reached with the home shell's casino button) plays
 * in the game screen on the page that the backend stand-in gives for it: a demo for a guest, real
 * money for a logged-in player, who can also keep it in the favourites, gets the reality check and
 * can go on in picture-in-picture.
 */
class CasinoGameJobsTest : AppTest() {

    private fun string(id: Int) = driver.app.getString(id)

    /**
     * Credentials are written before the launcher starts, so the app can pick up the session as it
     * launches; with no user and password the lobby opens for a guest.
     */
    private fun openLobby(user: String? = null, password: String? = null) {
        if (user != null && password != null) {
            val token = loginToken(user, password)
            LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        }
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        if (user != null) assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        driver.current.findViewById<View>(R.id.casinoButton).performClick()
        // The lobby counts as ready only once a game's title is on screen, so the tap that follows
        // in each test finds it.
        assertTrue(driver.waitFor { driver.current is CasinoNativeActivity && "Book of Aztec" in driver.texts() })
    }

    private fun game(): CasinoGameActivity {
        assertTrue(driver.waitFor { driver.current is CasinoGameActivity })
        return driver.current as CasinoGameActivity
    }

    /**
     * Robolectric's web view shadow records the last URL the view was asked to load, so the page
     * can be checked without rendering it.
     */
    private fun pageOf(game: CasinoGameActivity): String? = shadowOf(game.binding.webview).lastLoadedUrl

    private fun clickInWindows(id: Int) {
        // Searches the windows from the last one back, so a bottom sheet or dialog on top is hit
        // before any view with the same id beneath it; firstNotNullOf fails the test when no
        // window has the view, and the pause lets the click's navigation finish.
        driver.windows().reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        driver.settle(1_500)
    }

    @Test
    fun aGuestPlaysTheDemo() {
        openLobby()
        driver.tap("Book of Aztec")
        // a guest is offered the demo (or the login) in a bottom sheet
        clickInWindows(R.id.demoBtn)
        val game = game()
        assertTrue(driver.waitFor { pageOf(game)?.contains("games/book-of-aztec?mode=demo") == true })
        assertEquals("Book of Aztec", game.binding.gameName.text.toString())
        assertTrue(game.viewModel.isMainGameInDemo)
        // real money needs a login: the login screen opens and the game stays in demo
        game.binding.realGameFirst.performClick()
        driver.settle(1_500)
        // The page still holds the demo mode after the click, so for a guest the real-money button
        // changes nothing in the game.
        assertTrue(pageOf(game)!!.contains("mode=demo"))
    }

    @Test
    fun aPlayerPlaysForRealKeepsTheGameInTheFavouritesAndGoesOnInPictureInPicture() {
        openLobby("demo", "Demo1234!")
        driver.tap("Book of Aztec")
        val game = game()
        assertTrue(driver.waitFor { pageOf(game)?.contains("games/book-of-aztec?mode=real") == true })
        assertTrue(game.binding.realGameFirst.isSelected)

        // Tapping the favourites area should swap the icon to the filled drawable; the drawable's
        // shadow tells which resource it was created from.
        game.binding.imgFavouritesLayout.performClick()
        assertTrue(driver.waitFor {
            shadowOf(game.binding.imgFavourites.drawable).createdFromResId == R.drawable.ic_on_favourites
        })

        // switching to the demo loads the demo page of the same game
        game.binding.demoGameFirst.performClick()
        assertTrue(driver.waitFor { pageOf(game)?.contains("mode=demo") == true })

        // Picture-in-picture starts only after the approval prompt is accepted; PipManager then
        // holds the game by its system name, the same slug as in the page URL.
        game.binding.casinoPip.performClick()
        assertTrue(driver.waitFor { string(R.string.approve_text) in driver.texts() })
        driver.tap(string(R.string.approve_text))
        assertTrue(game.isInPictureInPictureMode)
        assertEquals("book-of-aztec", PipManager.pipGameSysName)
    }

    @Test
    fun theRealityCheckEndsTheGameWhenThePlayerLeaves() {
        // the player's reality check interval: at once
        val session = loginSession("luis", "Luis5678!")
        // An interval of zero makes the reality check come at once instead of after a real wait;
        // the session cookie from loginSession authorises the change.
        post("useraccount/ChangeMTRealityCheckInterval", """{"realityCheckInterval":"0"}""", session)
        openLobby("luis", "Luis5678!")
        driver.tap("Book of Aztec")
        val game = game()
        val exit = string(R.string.reality_check_message_exit)
        // The longer timeout covers the check arriving some time after the game has loaded.
        assertTrue(driver.waitFor(20_000) { exit in driver.texts() })
        assertTrue(driver.texts().any { string(R.string.reality_check_responsible_gambling) in it })
        driver.tap(exit)
        assertTrue(driver.waitFor { game.isFinishing })
    }

    private fun loginSession(user: String, password: String): String {
        val connection = post("useraccount/login", """{"Username":"$user","Password":"$password"}""", null)
        // Keeps only the name=value part of the first Set-Cookie header, dropping attributes such
        // as the path, so it can be sent back as a Cookie header; the !! fails the test when the
        // login sets no cookie.
        return connection.headerFields["Set-Cookie"]!!.first().substringBefore(';')
    }

    private fun post(path: String, body: String, cookie: String?): HttpURLConnection {
        // The body is written as the UTF-8 bytes of the JSON string, and the 200 check runs before
        // returning, so callers read headers only from a call that succeeded.
        val connection = URL(backend.Backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection
    }
}
