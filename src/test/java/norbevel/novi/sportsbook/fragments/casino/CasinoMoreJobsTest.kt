package norbevel.novi.sportsbook.fragments.casino

import android.view.View
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.CasinoNativeActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The casino pages that have no tab of their own, reached as a user reaches them: the home shell's
 * casino button opens the lobby, and a tap on one of the lobby's mini banners (the stand-in's
 * casino sub-menu) opens the page its action names.
 */
class CasinoMoreJobsTest : AppTest() {

    private val casino get() = driver.current as CasinoNativeActivity

    private fun openCasino() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        driver.current.findViewById<View>(R.id.casinoButton).performClick()
        assertTrue(driver.waitFor { driver.current is CasinoNativeActivity && "Book of Aztec" in driver.texts() })
    }

    private fun banner(caption: String) {
        assertTrue(driver.waitFor { caption in driver.texts() })
        driver.tap(caption)
    }

    private fun backToTheLobby() {
        casino.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.waitFor { "Book of Aztec" in driver.texts() })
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
}
