package norbevel.novi.sportsbook.data_factories

import backend.Store
import java.util.Locale
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ShownScreen
import novi.norbevel.library.await
import novi.norbevel.library.sportsbook.internal.models.HeadlineSimpleType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The pre-live landing page's top games and headlines as PreLiveDataFactory lists the backend stand-in's events
 * and promotions.
 */
@RunWith(RobolectricTestRunner::class)
class PreLiveLandingRowsTest {

    @Test
    fun eachTopGameRowShowsItsOwnEventAndTheOddsOfItsFirstMarket() {
        // the stand-in's clock would move the live event's odds while the test reads them
        backend.Hubs.stopTicker()
        val page = GlobalContext.get().get<PreLivePageViewModel>()
        page.observe(ShownScreen()) {}
        page.fetchData()

        val games = await {
            ((page.viewState as? ViewState.Loaded<*>)?.result as? List<*>)?.filterIsInstance<PreLiveMatchModelItem>()?.takeIf { it.isNotEmpty() }
        }
        // every event once, each row with its own teams and the odds of its own first market
        assertEquals(Store.data.events.map { it.id }.sorted(), games.map { it.eventBetContextId!! }.sorted())
        games.forEach { game ->
            val event = Store.event(game.eventBetContextId!!)!!
            assertEquals(event.home to event.away, game.teamHome to game.teamAway)
            assertEquals(
                event.markets.first().picks.map { "%.2f".format(Locale.ROOT, it.price) },
                game.preLiveBetItemModel!!.single().betItemModel!!.map { it.betItem?.oddsText }
            )
        }
    }

    @Test
    fun aPromotionOfTheOldLinkTypeStandsInTheHeadlines() {
        // the server names the old link type by its raw string
        Store.config("headlinePromotions").getAsJsonArray("items")[0].asJsonObject.addProperty("urlType", "old")
        val page = GlobalContext.get().get<PreLivePageViewModel>()
        page.observe(ShownScreen()) {}
        page.fetchData()

        val promotion = await {
            ((page.viewState as? ViewState.Loaded<*>)?.result as? List<*>)?.filterIsInstance<CarouselHeadlineModel>()
                ?.firstOrNull()?.listOfHeadLineBets?.filterIsInstance<HeadLinePromotion>()?.firstOrNull { it.title == "Gala benéfica" }
        }
        assertEquals(HeadlineSimpleType.oldType, promotion.urlType)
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
