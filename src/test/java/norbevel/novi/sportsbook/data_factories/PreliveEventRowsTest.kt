/*
 * Builds the pre-live event page through its view model and reads the rows it emits. For each
 * market there is a header row (PreliveMarketViewModel), then the odds rows, and then an optional
 * show-more row. awaitRunning polls like await but also advances the main looper, so delayed work
 * inside the page can fire. Each test changes a flag on a market in Store before calling
 * fetchData, and tearDown puts the flags back, because Store's event objects outlive a single
 * test. setUp resets the Koin-provided view model, so the rows of an earlier test cannot leak in.
 */
package norbevel.novi.sportsbook.data_factories

import android.os.Looper
import backend.Store
import java.time.Duration
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.ui.viewmodels.EventBottomMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ShownScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Like await, but the main looper's clock runs as well, so timers fire as on a device (the event
 * controllers wait up to 3 s for the hub's timestamps before they ask for the event).
 */
internal fun <T> awaitRunning(read: () -> T?): T {
    // The 45 s limit is wall-clock time. Each loop moves the looper's own clock 100 ms, so a 3 s
    // timer fires after about 30 loops.
    val until = System.currentTimeMillis() + 45_000
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A null from read means "not ready yet". The first non-null value ends the wait and is
        // returned.
        read()?.let { return it }
        // The short sleep gives work on other threads time to progress between reads.
        Thread.sleep(10)
    }
    throw AssertionError("no answer from the server")
}

/**
 * The pre-live event page as PreliveEventDataFactory builds it from the backend stand-in's event
 * Monterrey - Tigres (markets "Resultado final" with 3 picks and "Más/Menos 2.5 goles" with 2).
 */
@RunWith(RobolectricTestRunner::class)
class PreliveEventRowsTest {

    /**
     * These are lazy, so Store is read only after startBackend has run. Market 60011 is "Resultado
     * final" and market 60012 is the goals market.
     */
    private val event by lazy { Store.event(5002)!! }
    private val result by lazy { event.markets.first { it.id == 60011 } }
    private val goals by lazy { event.markets.first { it.id == 60012 } }
    private lateinit var page: PreliveEventPageViewModel

    @Before
    fun setUp() {
        page = GlobalContext.get().get()
        // Resetting the view model clears whatever an earlier test left in it.
        page.resetViewModel()
        page.observe(ShownScreen()) {}
    }

    @After
    fun tearDown() {
        result.showMore = null
        goals.suspended = false
    }

    /**
     * By default the rows are ready once any market header is in the list. A test that waits for a
     * later update passes its own predicate instead.
     */
    private fun rows(ready: (List<Any>) -> Boolean = { it.any { row -> row is PreliveMarketViewModel } }): List<Any> =
        awaitRunning { ((page.viewState as? ViewState.Loaded<*>)?.result as? List<*>)?.filterNotNull()?.takeIf(ready) }

    /** The rows that follow the market's header, up to the next market. */
    private fun List<Any>.of(marketId: Int): List<Any> =
        dropWhile { (it as? PreliveMarketViewModel)?.id != marketId.toString() }.drop(1).takeWhile { it !is PreliveMarketViewModel }

    /**
     * One BetItemUIModel row can hold several bet items, so they are flattened into a single list
     * per market.
     */
    private fun List<Any>.odds(marketId: Int) = of(marketId).filterIsInstance<BetItemUIModel>().flatMap { it.betItem.betItems }

    @Test
    fun eachMarketOfTheEventComesWithItsOddsAndASuspendedOneIsLocked() {
        // The flag is set before fetchData, so the page is built from an event whose goals market
        // is already suspended.
        goals.suspended = true
        page.fetchData(5002)
        val rows = rows()

        // Header ids are strings, so the market ids are compared in their text form.
        assertEquals(listOf("60011", "60012"), rows.filterIsInstance<PreliveMarketViewModel>().map { it.id })
        assertEquals(listOf("Monterrey", "Empate", "Tigres"), rows.odds(60011).map { it.betItem?.caption })
        assertTrue(rows.odds(60011).all { it.isEnabled })
        assertEquals(2, rows.odds(60012).size)
        assertTrue(rows.odds(60012).none { it.isEnabled })
    }

    @Test
    fun aMarketWithMoreOddsThanItShowsOffersTheRestBehindShowMore() {
        // showMore = 2 limits the result market to two visible odds, although it has three picks.
        result.showMore = 2
        page.fetchData(5002)

        // Each call to rows() reads the current view state afresh.
        assertEquals(2, rows().odds(60011).size)
        val showMore = rows().of(60011).filterIsInstance<EventBottomMarketViewModel>().single()
        // handleMarketShowMoreClick returns a handler, and that handler is called with the id of
        // the show-more row.
        page.handleMarketShowMoreClick()(showMore.id)
        // The predicate waits for the update that shows all 3 odds. The default predicate would
        // return the earlier two-odds list at once.
        assertEquals(3, rows { it.odds(60011).size == 3 }.odds(60011).size)
    }

    companion object {
        /** The stand-in is up before the app starts, as the backend is for a device. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.Backend.start()
        }
    }
}
