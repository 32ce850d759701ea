package norbevel.novi.sportsbook.data_factories

import backend.Store
import com.google.gson.JsonParser
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.PenaltyItemTeam
import norbevel.novi.sportsbook.ui.viewmodels.EventBottomMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ShownScreen
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.utils.extensions.getPenalty
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.utils.CommonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The live event page as LiveEventDataFactory builds it from the backend stand-in's event
 * América - Guadalajara (live, 1-0): its header and its markets' rows.
 */
@RunWith(RobolectricTestRunner::class)
class LiveEventRowsTest {

    private val event by lazy { Store.event(5001)!! }
    private val result by lazy { event.markets.first { it.id == 60001 } }
    private val goals by lazy { event.markets.first { it.id == 60002 } }
    private lateinit var page: LiveEventPageViewModel
    private var header: IEventHeaderModel? = null

    @Before
    fun setUp() {
        // the stand-in's clock would move the score and odds while the test reads them
        backend.Hubs.stopTicker()
        page = GlobalContext.get().get()
        val screen = ShownScreen()
        page.observe(screen) {}
        page.observeEventHeader(screen) { header = it }
    }

    @After
    fun tearDown() {
        result.showMore = null
        goals.suspended = false
        synchronized(event) { event.live!!.home = 1; event.live!!.away = 0 }
    }

    /** The rows once the page shows [ready]. */
    private fun rows(ready: (List<Any>) -> Boolean = { it.any { row -> row is LiveMarketViewModel } }): List<Any> =
        awaitRunning { ((page.viewState as? ViewState.Loaded<*>)?.result as? Pair<*, *>)?.first?.let { it as List<*> }?.filterNotNull()?.takeIf(ready) }

    /** The rows that follow the market's header, up to the next market. */
    private fun List<Any>.of(marketId: Int): List<Any> =
        dropWhile { (it as? LiveMarketViewModel)?.arrayOfMarketIds?.contains(marketId) != true }.drop(1)
            .takeWhile { it !is LiveMarketViewModel }

    private fun List<Any>.odds(marketId: Int) = of(marketId).filterIsInstance<BetItemUIModel>().flatMap { it.betItem.betItems }

    @Test
    fun eachMarketOfTheEventComesWithItsOddsAndASuspendedOneIsLocked() {
        goals.suspended = true
        page.fetchData(5001)
        val rows = rows()

        assertEquals(listOf(listOf(60001), listOf(60002)), rows.filterIsInstance<LiveMarketViewModel>().map { it.arrayOfMarketIds })
        assertEquals(3, rows.odds(60001).size)
        assertTrue(rows.odds(60001).all { it.isEnabled })
        assertEquals(2, rows.odds(60002).size)
        assertTrue(rows.odds(60002).none { it.isEnabled })
    }

    @Test
    fun aMarketWithMoreOddsThanItShowsOffersTheRestBehindShowMore() {
        result.showMore = 2
        page.fetchData(5001)

        assertEquals(2, rows().odds(60001).size)
        // the page may still be building rows from an earlier answer: the click waits until no new state comes for half a second
        var shown: Any? = null
        awaitRunning { page.viewState.takeIf { it === shown }.also { shown = page.viewState; Thread.sleep(500) } }
        val showMore = rows().of(60001).filterIsInstance<EventBottomMarketViewModel>().single()
        page.handleMarketShowMoreClick()(showMore.id)
        assertEquals(3, rows { it.odds(60001).size == 3 }.odds(60001).size)
    }

    @Test
    fun aScoreChangeReachesTheHeader() {
        page.fetchData(5001)
        assertEquals("1" to "0", awaitRunning { (header as? LiveEventFootballHeaderModel)?.homeAwayLiveScores })

        synchronized(event) { event.live!!.home = 2 }
        page.fetchData(5001)
        assertEquals("2" to "0", awaitRunning { (header as? LiveEventFootballHeaderModel)?.homeAwayLiveScores?.takeIf { it.first != "1" } })
    }

    @Test
    fun aTennisMatchJustInPlayWithNoSetScoreYetReadsZeroGames() {
        // the live data of a tennis match as it comes in play, before its first set has a score
        val live = JsonParser.parseString("""{"isInPlay":true,"player1Sets":0,"player2Sets":0,"setScores":[],"phaseCaption":"1er set"}""")
        val tennis = CommonUtils.handleLiveDataResponse("TENNIS_SINGLES_MATCH", live) as TennisSinglesMatchLiveDataModel

        assertEquals("0-0 | 1er set", tennis.gameInfo)
        assertEquals("0" to "0", tennis.genericTennisGameInfo?.let { it.player1Score to it.player2Score })
    }

    @Test
    fun aShootoutRightAfterAHomeKickShowsTheAwayKickStillToCome() {
        // the live data of a penalty shootout once the home team has taken its first kick, before the away team's
        val live = JsonParser.parseString("""{"isInPlay":true,"phaseSysname":"PEN","penaltyShootoutInfo":{"homeScore":1,"awayScore":0,"homeOutcomes":[true],"awayOutcomes":[]}}""")
        val soccer = CommonUtils.handleLiveDataResponse("SOCCER_MATCH", live)

        assertEquals(listOf(PenaltyItemTeam(true, null, 1)), soccer.getPenalty()?.penalties)
    }

    @Test
    fun aDartsGameStreamedInNoCountryHasNoStream() {
        val live = JsonParser.parseString("""{"isInPlay":true,"numberOfPoints":501,"player1LegPoints":121,"player2LegPoints":60,"liveStreamingCountries":""}""")
        val darts = CommonUtils.handleLiveDataResponse("DARTS_GAME", live)!!

        assertEquals(false, darts.hasStream)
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
