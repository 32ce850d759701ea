package norbevel.novi.sportsbook.fragments.casino

import android.view.View
import android.widget.EditText
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.CasinoNativeActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

/**
 * The casino screens as a user reaches them: the home shell's casino button opens the casino with
 * its lobby; its bottom tabs, lobby buttons and the app's own casino actions lead to the other
 * pages, all filled by the backend stand-in.
 */
class CasinoJobsTest : AppTest() {

    private val casino get() = driver.current as CasinoNativeActivity

    private fun openCasino() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        driver.current.findViewById<View>(R.id.casinoButton).performClick()
        assertTrue(driver.waitFor { driver.current is CasinoNativeActivity && "Book of Aztec" in driver.texts() })
    }

    private fun navigate(directions: NavDirections) {
        (casino.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController.navigate(directions)
        driver.settle(1_000)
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
        casino.binding.bottomNavigationView.selectedItemId = R.id.noviladiesDest
        assertTrue(driver.waitFor { "Diamond Queen" in driver.texts() })
    }

    @Test
    fun skillzAndBingoPages() {
        openCasino()
        navigate(NavGraphCasinoDirections.actionGlobalSkillz(R.id.casinoDest))
        assertTrue(driver.waitFor { "Solitaire Cube" in driver.texts() })
        navigate(NavGraphCasinoDirections.actionGlobalBingo(R.id.casinoDest))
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
    fun promotionsTournamentsAndRoadMap() {
        openCasino()
        click(R.id.offersCardView)
        assertTrue(driver.waitFor { "50 giros gratis" in driver.texts() })
        navigate(NavGraphCasinoDirections.actionGlobalTournament(R.id.casinoDest, "Torneos"))
        assertTrue(driver.waitFor { "Torneo de slots" in driver.texts() })
        navigate(NavGraphCasinoDirections.actionGlobalRoadMap(R.id.casinoDest, "Ruta"))
        assertTrue(driver.waitFor { "Ruta de la suerte" in driver.texts() })
    }

    @Test
    fun calendarAndDailyOffer() {
        openCasino()
        navigate(NavGraphCasinoDirections.actionGlobalCalendar(R.id.casinoDest, "Calendario", "calendar"))
        assertTrue(driver.waitFor { "Giros del lunes" in driver.texts() })
        navigate(NavGraphCasinoDirections.actionGlobalDailyOffer("Oferta del día", "casino-daily"))
        assertTrue(driver.waitFor { "Aplican términos y condiciones." in driver.texts() })
    }

    @Test
    fun casinoLoyaltyAsksAGuestToLogIn() {
        openCasino()
        // The loyalty bar's pointer beats without end: with frames run at once, idling the main
        // looper never ends; paused, a frame comes as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        ActivityRouter.goToCasinoLoyaltyFragment(casino, CasinoLoyaltyFragment.CasinoLoyaltyDestination.Casino)
        assertTrue(driver.waitFor { driver.frames(500); driver.app.getString(R.string.login) in driver.texts() })
        assertFalse(casino.isFinishing)
    }
}
