/*
 * Supplies the shared steps of the betting UI tests. These start the app on HomeScreen as a guest
 * or as a user whose login is planted in local storage, talk to the backend directly over HTTP,
 * and find and tap views by text or id across all open windows. Lookups go through find, a
 * depth-first search that skips hidden subtrees, and through shown, which walks the home screen's
 * fragment tree for a resumed fragment of a given type. Waits poll a condition through
 * driver.waitFor and fail the test with the screen's texts when time runs out.
 */
package norbevel.novi.sportsbook.fragments

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import java.net.HttpURLConnection
import java.net.URL
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.fragments.userbets.ClosedBetsFragment
import norbevel.novi.sportsbook.fragments.userbets.OpenBetsFragment
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertTrue

/**
 * Base of the betting screens' tests: opens the app (as a guest or with a stored login) on the
 * home screen and taps what the user taps.
 */
abstract class BettingTest : AppTest() {

    /**
     * The cast is unchecked, so it throws ClassCastException whenever another activity is current,
     * for example before openHome has reached HomeScreen.
     */
    protected fun home() = driver.current as HomeScreen

    /**
     * Session id taken from the last Set-Cookie answer that call received; it is null until the
     * backend sends one, and it is then sent with every later call of the same test instance.
     */
    private var session: String? = null

    /** Calls the stand-in in the session of an earlier call and returns the answer's body. */
    protected fun call(path: String, body: String? = null): String {
        // A body turns the request into a JSON POST; without one it stays a GET. Reading
        // inputStream throws an IOException on an error status, which fails the calling test.
        val connection = URL(backend.Backend.url + path).openConnection() as HttpURLConnection
        session?.let { connection.setRequestProperty("Cookie", "ASP.NET_SessionId=$it") }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = connection.inputStream.bufferedReader().readText()
        // Keeps only what lies between the first '=' and the first ';', so a header such as
        // name=abc; path=/ stores abc. A later login's cookie replaces it.
        connection.getHeaderField("Set-Cookie")?.let { session = it.substringAfter('=').substringBefore(';') }
        return text
    }

    /** Opens the app from the launcher; with a user, as that user already logged in. */
    protected fun openHome(user: String? = null, password: String? = null) {
        // Both user and password are needed for a login; if either is missing, the app opens as a
        // guest.
        if (user != null && password != null) {
            // the credentials are kept encrypted with the device id, which a Robolectric device lacks
            if (NoviAccountStorage.shared.deviceId.isNullOrEmpty()) {
                Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
                NoviAccountStorage.shared.deviceId = Settings.Secure.getString(driver.app.contentResolver, Settings.Secure.ANDROID_ID)
            }
            val token = loginToken(user, password)
            // Stores the login token encrypted under the device id just set, so the app starts
            // with the user's credentials already in LocalStorage.
            LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        }
        // A new app process holds none of the last one's session cookies (they live in memory).
        ConnectionStorage.invalidateCookies()
        driver.open(driver.launcher())
        // With a user, reaching HomeScreen is not enough: the wait also needs an authenticated
        // session, so the steps after openHome run logged in. The limit is 30 s.
        assertTrue(driver.waitFor(30_000) {
            driver.current is HomeScreen &&
                (user == null || NoviAccountStorage.shared.userSession?.isAuthenticated == true)
        })
    }

    /** The fragments of the home screen, its nested ones included. */
    protected fun fragments(): List<Fragment> {
        // Depth-first, with each parent before its children, so shown() finds an outer fragment
        // before any fragment nested inside it.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return home().supportFragmentManager.fragments.flatMap(::walk)
    }

    /**
     * Only a resumed fragment counts, so a fragment that is still being added or has already been
     * removed yields null. If several of the type are resumed, the first in walk order wins.
     */
    protected inline fun <reified T : Fragment> shown(): T? =
        fragments().filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Waits as long as a slow machine needs. */
    protected fun waitFor(condition: () -> Boolean) {
        // The limit is 60 s, twice waitText's. On timeout, the message lists every text on screen.
        val held = driver.waitFor(60_000, condition)
        assertTrue("not so: ${driver.texts()}", held)
    }

    /**
     * Matches a substring of any shown text, so "2.5" also passes on "Más de 2.5".
     */
    protected fun waitShown(text: String) = waitFor { driver.texts().any { text in it } }

    /** A moment passes between taps (the app drops a tap within 2 s of the last one). */
    protected fun pause() = driver.frames(2_000)

    /**
     * Uses the same substring test as waitShown, but with a 30 s limit and a message that names
     * the missing text.
     */
    protected fun waitText(text: String) =
        assertTrue("no \"$text\" in ${driver.texts()}", driver.waitFor(30_000) { driver.texts().any { text in it } })

    /**
     * Taps the row (or the part of it) that shows [text]: the nearest view around the text that
     * takes clicks, looking inside the list row when the text itself takes none.
     */
    protected fun tapRow(text: String) {
        // Searches the windows top first and takes the first shown TextView whose trimmed text
        // equals [text] exactly.
        val view = driver.windows().reversed().firstNotNullOfOrNull { find(it) { v ->
            v is android.widget.TextView && v.text?.toString()?.trim() == text
        } } ?: error("nothing shows \"$text\": ${driver.texts()}")
        var target: View? = view
        // Climbs from the text toward the root until it reaches some view that takes clicks.
        while (target != null && !target.hasOnClickListeners()) {
            val parent = target.parent
            // Reaching a RecyclerView means target is a whole list row without a listener of its
            // own, so the clickable view is sought inside that row instead. If none is found,
            // target becomes null.
            if (parent is RecyclerView) {
                target = find(target) { it.hasOnClickListeners() }
                break
            }
            // Past the view root the parent is no View, so target turns null and the text view
            // itself is clicked.
            target = parent as? View
        }
        (target ?: view).performClick()
        // Gives the app 1.5 s to react before the next step.
        driver.settle(1_500)
    }

    /** Taps the view with [id] on screen (the top window first). */
    protected fun tapId(id: Int) {
        // Reversed so that the topmost window, such as a bottom sheet's dialog, is searched before
        // the activity beneath it; the first shown match wins.
        val view = driver.windows().reversed().firstNotNullOfOrNull { find(it) { v -> v.id == id } }
            ?: error("no view ${home().resources.getResourceEntryName(id)} on screen")
        driver.tapView(view)
        driver.settle(1_500)
    }

    /** Opens the app as the user and goes to My bets' closed bets. */
    protected fun openClosedBets(user: String, password: String) {
        // Waits for OpenBetsFragment first, since My bets opens on the open bets; tabRight then
        // switches to the closed ones.
        openHome(user, password)
        pause()
        driver.tap("My bets")
        waitFor { shown<OpenBetsFragment>() != null }
        pause()
        tapId(R.id.tabRight)
        waitFor { shown<ClosedBetsFragment>() != null }
    }

    protected fun find(view: View, match: (View) -> Boolean): View? {
        // A view that is not shown hides its whole subtree, so views of an inactive tab are never
        // matched.
        if (!view.isShown) return null
        if (match(view)) return view
        // Children are searched in index order and the first hit returns at once, so the result is
        // the first match in pre-order.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
