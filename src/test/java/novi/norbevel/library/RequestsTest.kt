/*
 * Checks what each controller sends to a local MockWebServer and how its answers, good or bad,
 * reach subscribers or the shared error stream. Before each test the server starts and initLibrary
 * points every library URL at it. Each test queues canned answers, which the server hands out in
 * the order they were queued. It then subscribes to a controller, calls fetchData and uses await
 * to run the main looper until a value arrives. Some tests then read back the recorded request
 * with takeRequest.
 */
package novi.norbevel.library

import android.app.Application
import com.google.gson.JsonParser
import io.reactivex.Notification
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.UpdateFundsController
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.casino.controllers.CasinoGamesLayoutController
import novi.norbevel.library.casino.controllers.CasinoPlayGameController
import novi.norbevel.library.casino.controllers.CasinoPromotionsController
import novi.norbevel.library.casino.models.CasinoPlayGame
import novi.norbevel.library.casino.models.LayoutFlat
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoPromotionsResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipShareAddController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel
import novi.norbevel.library.sportsbook.internal.models.events.SharedBetSlipResponse
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleTotalTopPlayersController
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * What the controllers put on the wire and what they make of an error answer, seen from a fixed
 * peer.
 */
// a plain Application: the library is started here as the app's own Application starts it
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestsTest {

    /**
     * A fresh server per test, because JUnit builds a new instance of this class for each test
     * method.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // start must come first: url() needs the port the server has bound.
        server.start()
        initLibrary(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loginRequestCarriesPathMethodHeadersAndBody() {
        server.enqueue(MockResponse().setBody("""{"Success":true,"authToken":"t-1","UserState":"Active"}"""))
        var answer: UserLoginModel? = null
        LoginController("demo", "Demo1234!", "device-1", DeviceInfos("Android 35", "Google - Pixel"), null).apply {
            // Subscribing before fetchData means the test does not rely on the stream replaying an
            // answer that has already arrived.
            response.subscribe { answer = it }
            fetchData()
        }
        // The body's authToken "t-1" comes back as autoLoginToken "t-1".
        assertEquals("t-1", await { answer }.autoLoginToken)

        // Returns null if no request was recorded within 5 seconds; the !! turns that into a
        // failed test.
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("/useraccount/login", sent.requestUrl!!.encodedPath)
        // "es-MX" and "sportsbook.test" are the defaultLocal and acceptHostage values that
        // initLibrary set.
        assertEquals("es-MX", sent.requestUrl!!.queryParameter("lang"))
        assertEquals("sportsbook.test", sent.getHeader("Accept-Host"))
        assertEquals("Android", sent.getHeader("Platform"))
        assertTrue(sent.getHeader("Content-Type")!!.startsWith("application/json"))
        // Key names are case-sensitive: Username and Password are PascalCase, while deviceId and
        // deviceInfo are camelCase.
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("demo", body["Username"].asString)
        assertEquals("Demo1234!", body["Password"].asString)
        assertEquals("device-1", body["deviceId"].asString)
        // vendor is taken from the second DeviceInfos argument.
        assertEquals("Google - Pixel", body.getAsJsonObject("deviceInfo")["vendor"].asString)
        // no location known: the key is left out
        assertFalse(body.has("locationInfo"))
    }

    @Test
    fun errorAnswerReachesTheErrorStream() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"Code":4242,"Message":"Wallet unavailable"}"""))
        var error: NoviException? = null
        // Only notifications whose value is a NoviException are kept; any other value is ignored.
        val watching = streamErrors.subscribe { n: Notification<Exception> -> (n.value as? NoviException)?.let { error = it } }
        // Nothing subscribes to this controller's own response, so the error is seen only on the
        // shared stream.
        UpdateFundsController().fetchData()
        val reached = await { error }
        // streamErrors outlives the test, so the subscription is dropped here to stop later errors
        // writing into this test's variable.
        watching.dispose()
        // the PascalCase error body is read into the library's own error
        assertEquals(4242, reached.code)
        assertEquals("Wallet unavailable", reached.message)
    }

    @Test
    fun failedTooltipAndLeaderboardRequestsReachTheErrorStream() {
        // plain-text error answers: only the controller's own handling puts them on the stream
        val errors = CopyOnWriteArrayList<String?>()
        // A thread-safe list, so await can read it while the subscriber appends; a notification
        // with no value adds null.
        val watching = streamErrors.subscribe { n: Notification<Exception> -> errors += n.value?.message }
        server.enqueue(MockResponse().setResponseCode(500).setBody("Tooltips unavailable"))
        TooltipController().apply { initRequest(5002) }.fetchData()
        // takeIf returns the list only once the message is in it, and null before that, so await
        // keeps looping.
        await { errors.takeIf { "Tooltips unavailable" in it } }
        server.enqueue(MockResponse().setResponseCode(500).setBody("Leaderboard unavailable"))
        // Started only after the tooltip error has arrived, so the second queued answer goes to
        // this controller.
        MultipleTotalTopPlayersController().fetchData()
        await { errors.takeIf { "Leaderboard unavailable" in it } }
        watching.dispose()
    }

    @Test
    fun cookieValueWithEqualsSignsIsSentBackWhole() {
        // a base64 value ends in '='
        server.enqueue(MockResponse().setBody("""{"funds":10.0}""").addHeader("Set-Cookie", "auth=dG9rZW4=; path=/; HttpOnly"))
        // This answer sets no cookie, so any Cookie header on the second request comes from the
        // stored one.
        server.enqueue(MockResponse().setBody("""{"funds":10.0}"""))
        repeat(2) {
            var wallet: ServerWalletDetails? = null
            UpdateFundsController().apply {
                response.subscribe { wallet = it }
                fetchData()
            }
            await<ServerWalletDetails> { wallet }
        }
        // The first request is skipped; only the second can carry the cookie back.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        val next = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The ';' right after the value pins its end, so a value cut before its '=' padding fails
        // the check.
        assertTrue(next.getHeader("Cookie")!!.contains("auth=dG9rZW4=;"))
    }

    @Test
    fun promotionsArriveWhenFetchedAgainAfterAnError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"Code":4242,"Message":"Promotions unavailable"}"""))
        server.enqueue(MockResponse().setBody("""{"title":"Promociones","categories":[]}"""))
        val promotions = CasinoPromotionsController()
        var failure: Throwable? = null
        // The no-op onNext with an error handler keeps the error from going unhandled.
        promotions.response.subscribe({}, { failure = it })
        promotions.fetchData()
        await { failure }

        // the screen subscribes again and fetches once more, as on its next refresh
        var answer: CasinoPromotionsResponse? = null
        // A new subscriber is needed: after onError, Rx sends nothing more to the first one.
        promotions.response.subscribe { answer = it }
        // This fetch takes the second queued answer, the good one.
        promotions.fetchData()
        assertEquals("Promociones", await { answer }.title)
    }

    @Test
    fun promotionsThatCannotBeReadReachTheScreenAsAnError() {
        // Status 200 with an HTML body: the call succeeds, but the body cannot be read as JSON.
        server.enqueue(MockResponse().setBody("<html><body>Bad gateway</body></html>"))
        server.enqueue(MockResponse().setBody("""{"title":"Promociones","categories":[]}"""))
        val promotions = CasinoPromotionsController()
        var failure: Throwable? = null
        promotions.response.subscribe({}, { failure = it })
        promotions.fetchData()
        await { failure }

        var answer: CasinoPromotionsResponse? = null
        promotions.response.subscribe { answer = it }
        promotions.fetchData()
        assertEquals("Promociones", await { answer }.title)
    }

    @Test
    fun gamesLayoutThatCannotBeReadReachesTheScreenAsAnError() {
        server.enqueue(MockResponse().setBody("<html><body>Bad gateway</body></html>"))
        server.enqueue(MockResponse().setBody("""{"totalgames":0,"caption":"Tragamonedas"}"""))
        // The request must be set up with initRequest before any fetchData.
        val layout = CasinoGamesLayoutController().apply { initRequest("slots", "12", "0", "1", null, OriginRequest.Casino) }
        var failure: Throwable? = null
        layout.response.subscribe({}, { failure = it })
        layout.fetchData()
        await { failure }

        var answer: LayoutFlat? = null
        layout.response.subscribe { answer = it }
        layout.fetchData()
        assertEquals("Tragamonedas", await { answer }.caption)
    }

    @Test
    fun shareThatFailsReachesTheSheetAsAnError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"Code":4242,"Message":"Share unavailable"}"""))
        // Queued in order: a refused share, an unreadable 200, then a good answer.
        server.enqueue(MockResponse().setBody("<html><body>Bad gateway</body></html>"))
        server.enqueue(MockResponse().setBody("""{"hash":"a1b2c3"}"""))
        val share = BetSlipShareAddController().apply { initRequest(BetSlipShareDataModel(arrayListOf(), arrayListOf()), "slip-1") }
        // a refused share, then an answer that cannot be read
        repeat(2) {
            var failure: Throwable? = null
            // Each round subscribes anew, since the previous subscriber was ended by its error.
            share.response.subscribe({}, { failure = it })
            share.fetchData()
            await<Throwable> { failure }
        }

        var answer: SharedBetSlipResponse? = null
        share.response.subscribe { answer = it }
        share.fetchData()
        assertEquals("a1b2c3", await { answer }.hash)
    }

    @Test
    fun forbiddenGameAnswerWithoutBodyFailsTheCall() {
        // A 403 with an empty body.
        server.enqueue(MockResponse().setResponseCode(403))
        var banned = false
        var result: Result<CasinoPlayGame?>? = null
        CasinoPlayGameController(CasinoBannedExceptionHandler { banned = true }).apply {
            initRequest("roulette", false)
            // This controller emits a Result, so the failure arrives as a value and not through
            // onError.
            response.subscribe { result = it }
            fetchData()
        }
        // no ban in the answer: the call fails as any refused call does
        assertTrue(await { result }.isFailure)
        // The handler passed in was never called, so the bare 403 was not treated as a ban.
        assertFalse(banned)
    }
}
