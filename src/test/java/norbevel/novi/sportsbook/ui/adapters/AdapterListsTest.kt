/*
 * Robolectric tests that build the same adapters the screens use and check that rows show the
 * right item after a list change. setUp starts the library's storages and hosts a fresh
 * RecyclerView in a themed AppCompatActivity. Each test gets an adapter from getAdapterBinder with
 * its screen's binders and calls show once or more. show waits for submitList to commit its diff
 * and then lays out every row. rows and collectTexts read back each row's visible texts in adapter
 * order, and the asserts compare them with the model builders' inputs. Some tests disable change
 * animations and then check that a callback reports the item now bound, not the earlier one.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.BuildConfig
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLiveBinding
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.account_menu.CountryRegisteredVerificationListModel
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsColorConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.binders.homeScreen.CountrySelectionCountryBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycCommonBinder
import norbevel.novi.sportsbook.ui.binders.registration.RegistrationCommonBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.MarketHeaderCaptionBinder
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import novi.norbevel.library.account.models.RegisterFieldModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory
import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBetBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoFlatBingoBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoInfoBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoLoadingGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoLoadingGameViewHolder
import norbevel.novi.sportsbook.data_factories.casino.CasinoTemplate
import norbevel.novi.sportsbook.models.casino.models.CasinoGameGA4EventModel
import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PopularFilterItemViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuOptionBinder
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceState
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.Financials
import novi.norbevel.library.sportsbook.internal.models.events.OddsSelection
import novi.norbevel.library.sportsbook.internal.models.events.Price
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.StorageConfig
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import novi.norbevel.library.storage.NoviLocalStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The lists as the screens build them: each adapter gets the binders its screen registers, is fed
 * several items, then a changed list; every row must show its own item's texts after the diff.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdapterListsTest {

    /**
     * Assigned in setUp before every test, so each test gets a new RecyclerView and no holders are
     * shared between tests.
     */
    private lateinit var recycler: RecyclerView

    @Before
    fun setUp() {
        // The library's storages, as the app starts them (the account locale formats live times).
        val app: Application = RuntimeEnvironment.getApplication()
        // These go on the shared ConnectionManagerStorage instance, so the values stay in place
        // for every later test in the same process.
        ConnectionManagerStorage.shared.defaultLocal = "es-MX"
        ConnectionManagerStorage.shared.baseUrl = BuildConfig.BACKEND_URL
        with(NoviLibrary) {
            // app.featureFlagsDataStore and the other datastore properties are resolved inside
            // with(NoviLibrary), which puts NoviLibrary's members in scope for them.
            NoviLocalStorage.init(
                StorageConfig(
                    app.getSharedPreferences("novi_library", Context.MODE_PRIVATE),
                    app.featureFlagsDataStore, app.sportBookConfigDataStore, app.casinoBonusConfigDataStore
                )
            )
        }
        // setTheme is called on the created activity before setup() drives onCreate, so the
        // activity and every row inflated from its context use R.style.AppTheme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The recycler uses the activity as its context, so its rows resolve the theme's
        // attributes and the app's resources.
        recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recycler)
    }

    /** Submits the list, waits for the diff to be applied and lays every row out. */
    private fun AdapterBinder.show(items: List<Any>) {
        // Keeping the same adapter on a second call lets submitList diff the new list against the
        // previous one and rebind the existing holders; setting the adapter again would drop every
        // holder and bind from scratch.
        if (recycler.adapter !== this) recycler.adapter = this
        // The commit callback sets committed only after the differ has applied the new list.
        // Applying it involves the main looper, so the loop idles that looper and sleeps briefly
        // to let the diff finish. If the list is not applied within 10_000 ms, the assertTrue
        // fails the test instead of letting it spin forever.
        var committed = false
        submitList(items) { committed = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!committed) {
            assertTrue("the list was not applied", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle runs the work that the commit itself posted, such as the layout requests
        // from the rebinds, before the manual measure.
        shadowOf(Looper.getMainLooper()).idle()
        // An unbounded height lays out every row (idling afterwards would let the window lay the
        // list out again at the screen's height, leaving out the rows below it).
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laying out at the full measured height creates a child for every adapter item, so
        // childCount equals the list size. The size asserts in the tests rely on this.
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
    }

    /** The visible texts of each row, rows in adapter order. */
    private fun rows(): List<List<String>> =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .sortedBy { recycler.getChildAdapterPosition(it) }
            .map { row -> mutableListOf<String>().also { collectTexts(row, it) } }

    /**
     * The walk is depth-first in child order. It stops at any view that is not VISIBLE, so
     * INVISIBLE and GONE subtrees add nothing, and it skips null or blank texts. An expected text
     * can therefore be missing because it is hidden, empty or never set.
     */
    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        // Each entry is a whole TextView text. Checks such as containsAll and "!in" match whole
        // texts, so "5" !in a row fails only if some view shows exactly "5", not "15.50".
        if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /**
     * caption fills code, caption and codeCaption. compositeId is "p" plus the id, so odd("11",
     * ...) has compositeId "p11". The row is expected to show oddsText, for example "1.50", not
     * the price double.
     */
    private fun odd(id: String, caption: String, oddsText: String, price: Double) = BetItem(
        id = id, code = caption, caption = caption, price = price, oddsText = oddsText,
        codeCaption = caption, instanceCaption = null, isAvailable = true, compositeId = "p$id"
    )

    /**
     * All of a match's odds go into a single PreLiveBetItemWrapperModel labelled "Match result",
     * each one wrapped in a PreliveOddViewModel, so a match row carries one market.
     */
    private fun match(id: Int, home: String, away: String, time: String, vararg odds: BetItem) = PreLiveMatchModelItem(
        eventBetContextId = id, teamHome = home, teamAway = away, time = time, isLive = false,
        preLiveBetItemModel = arrayListOf(
            PreLiveBetItemWrapperModel(odds.map { PreliveOddViewModel(it) }, "Match result")
        )
    )

    @Test
    fun preLiveEventsShowEachMatchWithItsOddsAndFollowAChange() {
        // One adapter serves the loading placeholder, the league header and the match rows, so the
        // same adapter can move from a LoadingModel list to a league list.
        val adapter = getAdapterBinder(LoadingBinder(), PreLiveLeagueViewBinder(), PreLiveMatchViewBinder { })
        adapter.show(listOf(LoadingModel()))
        // A list with only LoadingModel gives exactly one row.
        assertEquals(1, recycler.childCount)

        // The same league instance goes into both later lists, so the diff sees the header
        // unchanged.
        val league = LeagueModelItem(label = "England - Premier League", timeSpan = "Today")
        adapter.show(
            listOf(
                league,
                match(1, "Arsenal", "Chelsea", "20:00", odd("11", "1", "1.50", 1.5), odd("12", "X", "3.40", 3.4), odd("13", "2", "5.25", 5.25)),
                match(2, "Everton", "Fulham", "22:00", odd("21", "1", "2.10", 2.1), odd("22", "X", "3.10", 3.1), odd("23", "2", "3.60", 3.6))
            )
        )
        val before = rows()
        assertEquals(3, before.size)
        assertTrue(before[0].containsAll(listOf("England - Premier League", "Today")))
        assertTrue(before[1].containsAll(listOf("Arsenal", "Chelsea", "20:00", "Match result", "1.50", "3.40", "5.25")))
        assertTrue(before[2].containsAll(listOf("Everton", "Fulham", "22:00", "2.10", "3.10", "3.60")))

        // The first match's home price moves and the second match is replaced by another one.
        adapter.show(
            listOf(
                league,
                match(1, "Arsenal", "Chelsea", "20:00", odd("11", "1", "1.65", 1.65), odd("12", "X", "3.40", 3.4), odd("13", "2", "5.25", 5.25)),
                match(3, "Leeds", "Wolves", "21:30", odd("31", "1", "1.90", 1.9), odd("32", "X", "3.30", 3.3))
            )
        )
        // In the second list, match 1 keeps its id but odd 11 moves from 1.50 to 1.65. Match 2 is
        // replaced by match 3, which has two odds, so the list still has three rows.
        val after = rows()
        assertEquals(3, after.size)
        assertTrue(after[1].containsAll(listOf("Arsenal", "1.65", "3.40", "5.25")))
        // If match 1's row were not rebound, it would still show the old "1.50".
        assertTrue("the old price stays on screen", "1.50" !in after[1])
        assertTrue(after[2].containsAll(listOf("Leeds", "Wolves", "21:30", "1.90", "3.30")))
        // No row may still show a team from the removed match 2.
        assertTrue("the removed match stays on screen", after.none { "Everton" in it })
    }

    /**
     * The live data JSON carries the goals and phase caption, and the captions JSON carries the
     * two team names. handleLiveData runs with the same sysname as eventSysname before the event
     * is wrapped.
     */
    private fun liveGame(id: Int, home: String, away: String, homeGoals: Int, awayGoals: Int, phase: String): LiveGameViewModel {
        val event = LiveEventsInPlayEventModel(
            betContextId = id,
            eventSysname = "SOCCER_MATCH",
            isLive = true,
            liveData = JsonParser.parseString(
                """{"homeGoals":$homeGoals,"awayGoals":$awayGoals,"isLive":true,"phaseCaption":"$phase"}"""
            ),
            additionalCaptionsJson = JsonParser.parseString(
                """{"type":1,"competitor1":"$home","competitor2":"$away"}"""
            )
        ).apply { handleLiveData("SOCCER_MATCH") }
        // Both lists use the same league, sport and conformer, so between two calls for the same
        // id, only the arguments the caller passes can differ.
        return LiveGameViewModel(
            liveInPlay = event,
            currentLeague = "Spain - La Liga",
            sportId = "SOCCER_MATCH",
            betItemToOddsTransformation = { LiveInPlayOddViewModel(it) },
            scoreConformer = LiveGameDefaultConformer(),
            isInLivePageFragment = true,
            regionImageId = null
        )
    }

    /** Home and away score shown in the live game row at this adapter position. */
    private fun score(position: Int): Pair<String, String> =
        HolderGameLiveBinding.bind(recycler.findViewHolderForAdapterPosition(position)!!.itemView).viewGame.let {
            // bind() wraps the holder's existing item view without inflating anything.
            // findViewHolderForAdapterPosition returns null for a position with no laid-out
            // holder, and the !! then throws a NullPointerException.
            it.txtGameHomeScore.text.toString() to it.txtGameAwayScore.text.toString()
        }

    @Test
    fun liveEventsShowTeamsAndScoresAndFollowAGoal() {
        // Both lists keep ids 7 and 8 in the same order, and only game 7's away goals change from
        // 0 to 1, so the diff sees one changed item.
        val adapter = getAdapterBinder(LiveGameDefaultBinder { })
        adapter.show(
            listOf(
                liveGame(7, "Sevilla", "Betis", 1, 0, "1st half"),
                liveGame(8, "Girona", "Osasuna", 0, 0, "Half time")
            )
        )
        val before = rows()
        assertEquals(2, before.size)
        assertTrue(before[0].containsAll(listOf("Sevilla", "Betis")))
        assertEquals("1" to "0", score(0))
        assertTrue(before[1].containsAll(listOf("Girona", "Osasuna")))

        // Betis scores; the other game is unchanged.
        adapter.show(
            listOf(
                liveGame(7, "Sevilla", "Betis", 1, 1, "1st half"),
                liveGame(8, "Girona", "Osasuna", 0, 0, "Half time")
            )
        )
        val after = rows()
        assertEquals(2, after.size)
        // Game 7's score row must now show 1 and 1.
        assertEquals("the score row keeps the old score", "1" to "1", score(0))
        assertEquals("0" to "0", score(1))
        assertTrue(after[1].containsAll(listOf("Girona", "Osasuna")))
    }

    /** A bet on a match that has not started, as the open bets list builds it: no live data, no scores. */
    private fun notStarted(event: String) = LiveGameConformer(
        isLive = false, gameType = null, time = null, isInPlayPaused = null, isInterrupted = null, isInPlay = null,
        phaseCaption = null, elapsedDate = 0L, webViewModel = OpenBetsWebViewBinderModel(webViewId = null, iFrameUrl = null, background = R.color.colorWhite),
        stoppageTime = null, timeAccelerationFactor = null, eventInfo = event, scoreCaption = "", scoreList = emptyList()
    )

    /**
     * betContextId is betId times ten, so bet 101 gets 1010. The stake and returns strings are
     * parsed into betPriceNum and betReturnsNum, while the row is expected to show the strings
     * themselves (betPrice, betReturns, predictionPrice).
     */
    private fun openBet(betId: Int, prediction: String, price: String, stake: String, returns: String) =
        OpenBetsDefinitionBinderModel(
            liveGameConformer = notStarted("Real Madrid - Barcelona"), expandStateIcon = null, betResult = null, betId = betId,
            betContextId = betId * 10, typeCaption = "Match result", predictionCaption = prediction,
            predictionPrice = price, bankerIconVisibility = View.INVISIBLE, competitionContextSysname = "SOCCER",
            betContextTypeSysname = null, betPriceNum = stake.toDouble(), betReturnsNum = returns.toFloat(),
            betPrice = stake, betReturns = returns, isInAccumulator = false,
            expandedBackground = R.drawable.ic_filed_enabled, isPinned = false, isSuspended = false,
            placementPrice = price.toDouble(), betInstanceId = "i$betId", isCompareOddsEnabled = false,
            currentOdd = 0.0, currentOddText = "", code = "1", closedBetsResultImageModel = null,
            marketInstanceId = null
        )

    /**
     * amount fills both the shown amount and the parsed cashoutReturns, while cashedOut fills
     * cashOutAmount. With state left null, bet 101's row shows its amount. For cashOut(102,
     * "4.10", "3.95", DONE), the row is expected to show 3.95.
     */
    private fun cashOut(betId: Int, amount: String, cashedOut: String, state: CashoutStates? = null) =
        OpenBetsCashoutButtonBinderModel(
            CashoutButtonConformer(
                id = betId, state = state, buttonClickCallback = { }, cashoutProgressBarPercentage = 60,
                isCashoutAvailable = true, cashoutReturns = amount.toDouble(), betAmount = 10.0,
                dateIssued = "01/06/2024 18:00", idIssued = "#$betId", colorConf = OpenBetsColorConformer,
                amount = amount, cashOutAmount = cashedOut, betDiscount = 0.0, showRebetButton = false
            )
        )

    @Test
    fun openBetsShowEachBetWithItsCashOutAndFollowACashOut() {
        // The list alternates definition and cash-out models, so two bets make four rows, and each
        // cash-out row follows its bet.
        val adapter = getAdapterBinder(OpenBetsDefinitionBinder({ }, { }, { }), OpenBetsCashoutBinder())
        adapter.show(
            listOf(
                openBet(101, "Real Madrid", "1.80", "10.00", "18.00"), cashOut(101, "12.40", "12.40"),
                openBet(102, "Over 2.5", "2.05", "5.00", "10.25"), cashOut(102, "4.10", "4.10")
            )
        )
        val before = rows()
        assertEquals(4, before.size)
        assertTrue(before[0].containsAll(listOf("Real Madrid", "1.80", "10.00", "18.00")))
        assertTrue(before[1].contains("12.40"))
        assertTrue(before[2].containsAll(listOf("Over 2.5", "2.05", "5.00", "10.25")))
        assertTrue(before[3].contains("4.10"))

        // The first bet's cash-out value rises; the second bet is cashed out for its net amount.
        adapter.show(
            listOf(
                openBet(101, "Real Madrid", "1.80", "10.00", "18.00"), cashOut(101, "13.90", "13.90"),
                openBet(102, "Over 2.5", "2.05", "5.00", "10.25"), cashOut(102, "4.10", "3.95", CashoutStates.DONE)
            )
        )
        // Between the lists, the first cash-out amount rises from 12.40 to 13.90. The second keeps
        // amount 4.10 but gets cashOutAmount 3.95 and the DONE state.
        val after = rows()
        assertEquals(4, after.size)
        assertTrue(after[1].contains("13.90"))
        assertTrue("the cashed-out bet shows its paid amount", after[3].contains("3.95"))
        assertTrue(after[2].contains("Over 2.5"))
    }

    /** A single on one selection, as the bet slip's factory hands it on: odds, stake and the returns the backend sent. */
    private fun single(id: String, event: String, pick: String, odds: String, stake: Double, returns: Double, actions: BetSlipActionsConformer) =
        BetSlipSingleModel(
            singleCombination = BetSlipCombinationSingle(
                id = "c$id", amount = stake, selectionId = id,
                financials = Financials(stake, returns, null, null, null, null, null)
            ),
            singleSelection = BetSlipSelectionSingle(
                id = id, betContextId = id, betContextCaption = event, competitionContextSysname = "SOCCER",
                betContextTypeSysname = null, betContextState = null, isActive = true,
                betInstanceState = BetInstanceState(
                    "b$id", "m$id", 1, pick, "Match result", OddsSelection(Price(odds.toDouble(), odds)),
                    OddsSelection(Price(odds.toDouble(), odds)), null
                )
            ),
            isLocked = false, isFirst = id == "1", betSlipActionsConformer = actions, amount = stake, maxAmount = 500.0
        )

    @Test
    fun betSlipShowsEachSelectionWithItsStakeAndFollowsAStakeChange() {
        // The binder takes seven callbacks, all no-ops here, so the test checks only what the rows
        // show.
        val adapter = getAdapterBinder(BetSlipBetBinder({ }, { }, { }, { }, { }, { }, { }))
        // A single BetSlipActionsConformer instance is shared by both singles in both lists.
        // single marks only id "1" as isFirst and passes stake and returns as the first two
        // Financials values.
        val actions = BetSlipActionsConformer()
        adapter.show(
            listOf(
                single("1", "Arsenal - Chelsea", "Arsenal", "1.50", 10.0, 15.0, actions),
                single("2", "Everton - Fulham", "Draw", "3.10", 5.0, 15.5, actions)
            )
        )
        val before = rows()
        assertEquals(2, before.size)
        // Expected returns go through currencyFormatted, the app's own formatting, so the check
        // does not depend on the locale's separators. The stake 10.0 is expected as "10" and the
        // odds as the Price text "1.50".
        assertTrue(before[0].containsAll(listOf("Arsenal", "Match result", "Arsenal - Chelsea", "1.50", "10", 15.0.currencyFormatted())))
        assertTrue(before[1].containsAll(listOf("Draw", "Everton - Fulham", "3.10", "5", 15.5.currencyFormatted())))

        // The second stake goes up to 20: its row shows the new stake and returns, the first row is unchanged.
        adapter.show(
            listOf(
                single("1", "Arsenal - Chelsea", "Arsenal", "1.50", 10.0, 15.0, actions),
                single("2", "Everton - Fulham", "Draw", "3.10", 20.0, 62.0, actions)
            )
        )
        // Between the lists, the second single's stake moves from 5.0 to 20.0 and its returns from
        // 15.5 to 62.0, that is 20 times 3.10, while the first single is the same in both lists.
        val after = rows()
        assertEquals(2, after.size)
        assertTrue(after[0].containsAll(listOf("Arsenal", "10", 15.0.currencyFormatted())))
        assertTrue(after[1].containsAll(listOf("Draw", "20", 62.0.currencyFormatted())))
        // Because matches are on whole texts, this fails only if a view in row 1 still shows
        // exactly "5".
        assertTrue("the old stake stays on screen", "5" !in after[1])
    }

    /**
     * Only sysname, caption, providerCaption and isExclusive are set, and the provider is given in
     * upper case.
     */
    private fun game(sysname: String, caption: String, provider: String) = CasinoGames().apply {
        this.sysname = sysname; this.caption = caption; providerCaption = provider; isExclusive = false
    }

    @Test
    fun casinoGamesShowEachGameAndFollowTheNextPage() {
        val adapter = getAdapterBinder(LoadingBinder(), CasinoGameBinder { }, CasinoFlatBingoBinder { }, CasinoLoadingGameBinder(), CasinoInfoBinder())
        // handleFlatViewThree returns a function that is called with each page of games. With
        // totalGames = 3, a two-game page gets a loading cell in the third slot, as the asserts
        // below expect.
        val flatGames = CasinoGamesDataFactory().handleFlatViewThree(totalGames = 3, widthHeight = 800f to 1080f, favouriteGames = emptySet())
        val firstPage = listOf(game("roulette", "Lightning Roulette", "EVOLUTION"), game("blackjack", "Blackjack VIP", "PRAGMATIC"))
        adapter.show(flatGames(firstPage))
        val before = rows()
        // Two games, then the loading cell while the third is still to come.
        assertEquals(3, before.size)
        // The provider is given as "EVOLUTION" but expected as "Evolution", so the row is expected
        // to show the provider caption in another case than the model holds.
        assertTrue(before[0].containsAll(listOf("Lightning Roulette", "Evolution")))
        assertTrue(before[1].containsAll(listOf("Blackjack VIP", "Pragmatic")))
        // The loading cell is checked by holder type because it shows no text for collectTexts to
        // find.
        assertTrue(recycler.findViewHolderForAdapterPosition(2) is CasinoLoadingGameViewHolder)

        // The next page brings the last game: no loading cell any more.
        adapter.show(flatGames(firstPage + game("crash", "Aviator", "SPRIBE")))
        // The same function with all three games drops the loading cell, so the count stays at
        // three and position 2 becomes Aviator.
        val after = rows()
        assertEquals(3, after.size)
        assertTrue(after[2].containsAll(listOf("Aviator", "Spribe")))
        assertTrue(after[1].contains("Blackjack VIP"))
    }

    @Test
    fun casinoGameShowsItsCaptionsAfterAProviderOfTheWeekCard() {
        // The casino lobby's game lists run without change animations, so a changed card rebinds its own holder.
        recycler.disableChangeAnimation()
        // Only CasinoGameBinder is registered, and card uses the caption as sysname too. A null
        // layout gives a null ga4DataModel. Otherwise the layout goes in as the "layout" extra
        // parameter.
        val adapter = getAdapterBinder(CasinoGameBinder { })
        fun card(caption: String, provider: String, layout: String?) = GameModel(
            sysname = caption, caption = caption, providerCaption = provider, imageUrl = null, widthHeight = 135 to 135,
            isExclusiveData = null, isDemoEnabled = true,
            ga4DataModel = layout?.let { CasinoGameGA4EventModel(extraParameters = mapOf("layout" to it)) }
        )
        // The layout value comes from CasinoTemplate.PROVIDER_OF_THE_WEEK.type, and the assert
        // expects a card with this layout to hide its game caption.
        adapter.show(listOf(card("Sweet Bonanza", "Pragmatic", CasinoTemplate.PROVIDER_OF_THE_WEEK.type)))
        assertTrue("a provider-of-the-week card hides its captions", "Sweet Bonanza" !in rows()[0])

        // The second card replaces the first at position 0 with another sysname and the
        // TWO_ROW_SMALL layout. With change animations off, the holder bound above is rebound, and
        // both captions must be visible again.
        adapter.show(listOf(card("Lightning Roulette", "Evolution", CasinoTemplate.TWO_ROW_SMALL.type)))
        assertTrue("the game's captions stay hidden", rows()[0].containsAll(listOf("Lightning Roulette", "Evolution")))
    }

    @Test
    fun productMenuOptionsFollowAnotherSectionsList() {
        // A title row keeps its options adapter and hands it the next section's list.
        val adapter = getAdapterBinder(ProductMenuOptionBinder { })
        // Each option carries its destination as the first element of the Triple, with the other
        // two left null.
        fun option(title: Int, destination: ProductMenuDestinations) =
            ProductMenuOption(title, Triple(destination, null, null), symantics = null)
        // Strings are resolved through the recycler's context, so they come from the same
        // resources the rows use.
        val text = { id: Int -> recycler.context.getString(id) }
        adapter.show(
            listOf(
                option(R.string.product_menu_communication_section_live, ProductMenuDestinations.LiveChat),
                option(R.string.product_menu_communication_section_other, ProductMenuDestinations.Support)
            )
        )
        // The whole rows list is compared, so any extra visible text in a row, or an extra row,
        // fails the check.
        assertEquals(
            listOf(listOf(text(R.string.product_menu_communication_section_live)), listOf(text(R.string.product_menu_communication_section_other))),
            rows()
        )

        adapter.show(
            listOf(
                option(R.string.product_menu_about, ProductMenuDestinations.WebViewAction),
                option(R.string.product_menu_terms, ProductMenuDestinations.WebViewAction)
            )
        )
        // The second section's options have other titles and destinations, and each row must show
        // only the new title.
        assertEquals(
            "the rows keep the other section's options",
            listOf(listOf(text(R.string.product_menu_about)), listOf(text(R.string.product_menu_terms))),
            rows()
        )
    }

    @Test
    fun popularFiltersShowAnEntryThatCameWithoutACaption() {
        // The navigation menu's caption becomes the plain label, and an entry may come without one.
        val adapter = getAdapterBinder(PopularFilterItemViewBinder { })
        // The second entry has labelPlain = null, and icon and indicator are 0 for both entries.
        adapter.show(
            listOf(
                FilterItemModelPopular(code = 11, tag = "BOOSTS", labelPlain = "Price boosts", icon = 0, indicator = 0),
                FilterItemModelPopular(code = 12, tag = "SPECIALS", labelPlain = null, icon = 0, indicator = 0)
            )
        )
        val shown = rows()
        // Only the row count and the first label are checked. For the null-label entry, the test
        // needs only that binding it does not throw and that its row is laid out.
        assertEquals(2, shown.size)
        assertTrue(shown[0].contains("Price boosts"))
    }

    @Test
    fun documentCountriesFollowAnotherCountryList() {
        // The document sheet's countries, none of them picked yet, then another list of countries.
        val adapter = getAdapterBinder(CountrySelectionCountryBinder { })
        // The country code fills sysname, value and countrySysname, so two countries differ only
        // by code and caption.
        fun country(code: String, name: String) =
            CountryRegisteredVerificationListModel(sysname = code, caption = name, value = code, countrySysname = code)
        adapter.show(listOf(country("MX", "México"), country("US", "Estados Unidos")))
        assertEquals(listOf(listOf("México"), listOf("Estados Unidos")), rows())

        // España is inserted at the top and México moves from position 0 to 1, so the check covers
        // both an insert and a move in exact order.
        adapter.show(listOf(country("ES", "España"), country("MX", "México")))
        assertEquals("the rows keep the other list's countries", listOf(listOf("España"), listOf("México")), rows())
    }

    @Test
    fun kycFieldReportsTheFieldItShowsAfterTheListChanges() {
        // The KYC form's text fields; its list runs without change animations, so when the list
        // shows another field in the same row, the row's holder is bound to it.
        recycler.disableChangeAnimation()
        // reported collects the sysname that the binder passes as the callback's third argument
        // each time it reports a field.
        val reported = mutableListOf<String?>()
        val adapter = getAdapterBinder(KycCommonBinder { _, _, sysname -> reported += sysname })
        // Each field wraps a RegisterFieldModel with only sysname and caption set, plus the
        // constant arguments 0, 2 and null.
        fun field(sysname: String, caption: String) =
            RegistrationCommonModel(RegisterFieldModel(sysname = sysname, caption = caption), 0, 2, null)
        adapter.show(listOf(field("taxId", "RFC")))
        // The second list puts another field at position 0. With change animations off, the row's
        // holder is rebound to jobTitle.
        adapter.show(listOf(field("jobTitle", "Ocupación")))
        // the user types into the row and leaves the field with the keyboard's Done action
        val text = recycler.getChildAt(0).findViewById<EditText>(R.id.editext)
        // onEditorAction with IME_ACTION_DONE runs the field's editor action handling.
        // reported.last() throws if nothing was reported, and otherwise must name the field now
        // shown.
        text.setText("Ingeniera")
        text.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("the typed text is checked for the field shown", "jobTitle", reported.last())
    }

    @Test
    fun registrationFieldReportsTheFieldItShowsAfterTheListChanges() {
        // The registration form's text fields, bound in place as the KYC ones above.
        recycler.disableChangeAnimation()
        val reported = mutableListOf<String?>()
        val adapter = getAdapterBinder(RegistrationCommonBinder({ _, _, sysname -> reported += sysname }, { }))
        fun field(sysname: String, caption: String) =
            RegistrationCommonModel(RegisterFieldModel(sysname = sysname, caption = caption), 0, 2, null)
        adapter.show(listOf(field("firstName", "Nombre")))
        adapter.show(listOf(field("lastName", "Apellidos")))
        // the user types into the row and leaves the field with the keyboard's Done action
        val text = recycler.getChildAt(0).findViewById<EditText>(R.id.editext)
        // The field must take focus before the text is typed; the assert fails if the laid-out
        // EditText cannot be focused.
        assertTrue(text.requestFocus())
        text.setText("Lopez")
        text.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("the typed text is checked for the field shown", "lastName", reported.last())
    }

    @Test
    fun marketHeaderMoreOpensTheCategoryItShows() {
        // A special competition's headers, without change animations as its lists run: one with
        // its category icon, then one without an icon in the same row.
        recycler.disableChangeAnimation()
        // opened collects each category sysname that the header's more action passes to the
        // callback.
        val opened = mutableListOf<String>()
        val adapter = getAdapterBinder(MarketHeaderCaptionBinder { opened += it })
        // The first header has a category icon and the second has none, and both share position 0.
        adapter.show(listOf(MarketHeaderCaptionBinderModel(caption = "Cuotas mejoradas", showMoreVisibility = true,
            marketCategorySysname = "ENHANCED_ODDS", marketCategoryIcon = R.drawable.ic_enhanced_outlined)))
        adapter.show(listOf(MarketHeaderCaptionBinderModel(caption = "Goleadores", showMoreVisibility = true,
            marketCategorySysname = "GOALSCORERS")))
        // Robolectric's system clock moves three seconds ahead, so the click comes later in clock
        // time than both binds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        recycler.getChildAt(0).findViewById<View>(R.id.moreContainer).performClick()
        // Exactly one category must be opened, and it must be the GOALSCORERS header now in the
        // row.
        assertEquals(listOf("GOALSCORERS"), opened)
    }
}
