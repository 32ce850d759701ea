package norbevel.novi.sportsbook.fragments.casino

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.CasinoNativeActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

/**
 * The casino screens as a user reaches them: the home shell's casino button opens the casino with
 * its lobby; its bottom tabs, lobby buttons and the lobby's mini banners (the stand-in's casino
 * sub-menu, each opening the page its action names) lead to the other pages, all filled by the
 * backend stand-in.
 */
class CasinoJobsTest : AppTest() {

    private val casino get() = driver.current as CasinoNativeActivity

    /** Opens the casino from the home shell; with a user, as that user already logged in. */
    private fun openCasino(user: String? = null, password: String? = null) {
        if (user != null && password != null)
            LocalStorage.user.putCredentials(CryptoManager().encrypt(loginToken(user, password), NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen && (user == null || NoviAccountStorage.shared.userSession?.isAuthenticated == true) })
        driver.current.findViewById<View>(R.id.casinoButton).performClick()
        assertTrue(driver.waitFor { driver.current is CasinoNativeActivity && "Book of Aztec" in driver.texts() })
    }

    /** Taps a mini banner of the page, swiping the banners' row along until it shows. */
    private fun banner(caption: String) {
        val row = page().findViewById<RecyclerView>(R.id.recyclerBanners)
        assertTrue(driver.waitFor {
            if (caption !in driver.texts() && row.canScrollHorizontally(1)) row.scrollBy(row.width / 2, 0)
            caption in driver.texts()
        })
        driver.tap(caption)
    }

    private fun page() = (casino.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun backToTheLobby() {
        casino.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.waitFor { "Book of Aztec" in driver.texts() })
    }

    /** The page's chips (its category filters) sit above its list of games, not over it. */
    private fun assertChipsAboveTheList() {
        val page = page()
        val chips = page.findViewById<RecyclerView>(R.id.recyclerFilters)
        val list = page.findViewById<RecyclerView>(R.id.recyclerData)
        assertTrue(driver.waitFor { chips.childCount > 0 && list.childCount > 0 })
        val chipsAt = IntArray(2).also(chips::getLocationOnScreen)
        val listAt = IntArray(2).also(list::getLocationOnScreen)
        assertTrue("chips end at ${chipsAt[1] + chips.height}, list starts at ${listAt[1]}", chipsAt[1] + chips.height <= listAt[1])
    }

    private fun click(id: Int) {
        driver.windows().reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf(View::isShown) }.performClick()
        driver.settle(1_500)
    }

    @Test
    fun lobbyShowsTheCategoriesAndGames() {
        openCasino()
        assertTrue(driver.texts().containsAll(listOf("Slots", "Fruit Fiesta")))
    }

    @Test
    fun bottomTabsOpenLiveCasinoAndNoviladies() {
        openCasino()
        casino.binding.bottomNavigationView.selectedItemId = R.id.liveCasinoDest
        assertTrue(driver.waitFor { "Roulette Live" in driver.texts() && "Book of Aztec" !in driver.texts() })
        assertChipsAboveTheList()
        casino.binding.bottomNavigationView.selectedItemId = R.id.noviladiesDest
        assertTrue(driver.waitFor { "Diamond Queen" in driver.texts() })
        assertChipsAboveTheList()
    }

    @Test
    fun lobbyBannersOpenSkillzAndBingo() {
        openCasino()
        banner("Skillz")
        assertTrue(driver.waitFor { "Solitaire Cube" in driver.texts() && "Book of Aztec" !in driver.texts() })
        backToTheLobby()
        banner("Bingo")
        assertTrue(driver.waitFor { "Bingo 90" in driver.texts() })
    }

    @Test
    fun categoryGridAndProviderFilter() {
        openCasino()
        // a category of the lobby opens its grid
        driver.tap("Slots")
        assertTrue(driver.waitFor { "Fruit Fiesta" in driver.texts() && "Mega Fortune" !in driver.texts() })
        casino.onBackPressedDispatcher.onBackPressed()
        driver.settle(1_000)
        // the providers button of the lobby: one provider picked, its games only
        click(R.id.providersButtonCardView)
        val sheet = driver.windows().reversed().firstNotNullOf { it.findViewById<RecyclerView>(R.id.relatedMatchRecycler) }
        assertTrue(driver.waitFor { sheet.childCount > 0 })
        sheet.getChildAt(0).findViewById<View>(R.id.providersImageOne).performClick()
        driver.settle(1_000)
        click(R.id.buttonRight)
        assertTrue(driver.waitFor { "Book of Aztec" in driver.texts() && "Fruit Fiesta" !in driver.texts() })
    }

    @Test
    fun searchFindsAGameAndAnEmptySearchShowsTheGamesAgain() {
        openCasino()
        click(R.id.searchCardView)
        val search = casino.findViewById<EditText>(R.id.searchEditext)
        search.setText("aztec")
        assertTrue(driver.waitFor { "Book of Aztec" in driver.texts() && "Fruit Fiesta" !in driver.texts() })
        // nothing typed: no search is sent and the lobby's games come back
        search.setText("")
        assertTrue(driver.waitFor { "Fruit Fiesta" in driver.texts() })
    }

    @Test
    fun promotionsButtonOpensThePromotions() {
        openCasino()
        click(R.id.offersCardView)
        assertTrue(driver.waitFor { "50 giros gratis" in driver.texts() })
    }

    @Test
    fun lobbyBannersOpenTournamentsRoadMapCalendarAndDailyOffer() {
        openCasino()
        banner("Torneos")
        assertTrue(driver.waitFor { "Torneo de slots" in driver.texts() })
        backToTheLobby()
        banner("Ruta")
        assertTrue(driver.waitFor { "Ruta de la suerte" in driver.texts() })
        backToTheLobby()
        banner("Calendario de giros")
        assertTrue(driver.waitFor { "Giros del lunes" in driver.texts() })
        backToTheLobby()
        banner("Oferta del día")
        assertTrue(driver.waitFor { "Aplican términos y condiciones." in driver.texts() })
    }

    @Test
    fun loyaltyBannerOpensTheCasinoLoyaltyThatAsksAGuestToLogIn() {
        openCasino()
        // The loyalty bar's pointer beats without end: with frames run at once, idling the main
        // looper never ends; paused, a frame comes as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        banner("Club de lealtad")
        // a guest sees the tiers with the logged-out note and the login button
        assertTrue(driver.waitFor {
            driver.frames(500)
            driver.texts().containsAll(listOf(driver.app.getString(R.string.casino_loyalty_tier_logged_out_text), driver.app.getString(R.string.login)))
        })
        assertFalse(casino.isFinishing)
    }

    @Test
    fun casinoLoyaltyShowsAUsersPointsToTheCent() {
        openCasino("demo", "Demo1234!")
        ShadowChoreographer.setPaused(true)
        banner("Club de lealtad")
        // the stand-in's 128.70 points, once they have counted up
        val points = driver.app.getString(R.string.casino_loyalty_points_text) + " 128.70"
        assertTrue("${driver.texts()}", driver.waitFor {
            driver.frames(500)
            points in driver.texts()
        })
    }
}
