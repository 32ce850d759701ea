package norbevel.novi.sportsbook.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.PickerDialog
import norbevel.novi.sportsbook.fragments.coupon_selections.PreLiveCouponEventsV2Fragment
import norbevel.novi.sportsbook.fragments.special_competition.PlayerStatisticsFragment
import norbevel.novi.sportsbook.fragments.special_competition.PreLiveSpecialCouponEventsTabFragment
import norbevel.novi.sportsbook.fragments.special_competition.TeamStatisticsFragment
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The Sports pages beyond the plain leagues, against the backend stand-in: the daily coupon (Coupon
 * tab), a special competition's tab with its statistics and its team and player pages, and horse
 * racing with its race card.
 */
@Config(qualifiers = "w411dp-h891dp")
class SportsPagesTest : BettingTest() {

    /** The Coupon tab of the home screen, with its filters. */
    private fun openCoupon() {
        openHome()
        waitShown("Monterrey")
        pause()
        driver.tap("Coupon")
        waitFor { shown<DailyCouponPageFragment>() != null }
        waitShown("Daily coupon filter 3hours")
        pause()
    }

    @Test
    fun couponTabListsTheDaysEvents() {
        openCoupon()
        driver.tap("Daily coupon filter 3hours")
        // the first sport's (Fútbol) upcoming events of the next 3 hours: Monterrey's match starts in 2
        val coupon = shown<DailyCouponPageFragment>()!!
        waitFor { find(coupon.requireView()) { it is TextView && "Monterrey" in it.text } != null }
    }

    @Test
    fun theOddsPickerStaysWhenTheDeviceTurns() {
        openCoupon()
        tapId(R.id.oddsChangeCardView)
        waitFor { shown<PickerDialog>() != null }
        driver.rotate()
        // the picker is shown again over the coupon, and closes as before
        waitFor { shown<PickerDialog>()?.dialog?.isShowing == true }
        shown<PickerDialog>()!!.requireDialog().findViewById<View>(R.id.closeText).performClick()
        waitFor { shown<PickerDialog>() == null && shown<DailyCouponPageFragment>() != null }
    }

    @Test
    fun anUpcomingEventIsFoundByItsBetContextOnceItsMarketsChange() {
        fun event(markets: String) = Gson().fromJson("""{"eventBetContextId":5002,"competitionCaption":"Liga MX","markets":$markets}""", UpcomingEventsBetViewItemModel::class.java)

        assertTrue(event("""[{"marketId":1,"betTypeSysname":"SOCCER_MATCH_RESULT"}]""") in hashSetOf(event("[]")))
    }

    /** The Premier League's special competition tab, from the Sports tab's football leagues. */
    private fun openSpecialTab() {
        openHome()
        waitShown("Fútbol")
        pause()
        driver.tap("Fútbol")
        waitFor { shown<PreLivePageCouponFragment>() != null }
        waitShown("Premier League")
        pause()
        tapRow("Premier League")
        waitFor { shown<PreLiveCouponEventsV2Fragment>() != null }
        waitShown("Especial")
        pause()
        driver.tap("Especial")
        waitShown("Bukayo Saka")
    }

    @Test
    fun specialCompetitionTabShowsTopEventsAndPlayers() {
        // the competition's enriched tab: its top events and, from its statistics, its top players
        openSpecialTab()
        waitShown("Arsenal")
    }

    @Test
    fun specialCompetitionTableOpensTeamAndPlayerStatistics() {
        openSpecialTab()
        // the stage's league table, further down the tab: a team there opens its statistics
        val tab = shown<PreLiveSpecialCouponEventsTabFragment>()!!.requireView()
        val list = find(tab) { it is RecyclerView } as RecyclerView
        fun standing() = find(tab) { it.id == R.id.competitorName && (it as TextView).text.trim() == "Arsenal" }
        waitFor { standing() != null || false.also { list.scrollBy(0, list.height / 3) } }
        pause()
        driver.tapView(standing()!!)
        waitFor { shown<TeamStatisticsFragment>() != null }
        // the team's name and points (2 won, 1 drawn), then its players
        val team = shown<TeamStatisticsFragment>()!!.requireView()
        waitFor { listOf("Arsenal", "7").all { t -> find(team) { it is TextView && it.text.trim() == t } != null } }
        // the competition's outright market, from the outrights the team's answer names
        waitFor { find(team) { it is TextView && it.text.trim() == "Ganador" } != null }
        // the page's tabs (Markets, Statistics, Players...) scroll sideways
        val tabs = team.findViewById<RecyclerView>(R.id.marketsRecyclerView)
        waitFor { driver.texts().contains("Players") || false.also { tabs.scrollBy(tabs.width, 0) } }
        pause()
        driver.tap("Players")
        waitShown("Declan Rice")
        pause()
        driver.tap("Declan Rice")
        waitFor { shown<PlayerStatisticsFragment>() != null }
        // the player's page: name and shots
        val player = shown<PlayerStatisticsFragment>()!!.requireView()
        waitFor { listOf("Declan Rice", "5").all { t -> find(player) { it is TextView && it.text.trim() == t } != null } }
        // its statistics list, filled once the outrights have answered
        waitFor { find(player) { it is TextView && it.text.trim() == "Stats general" } != null }
    }

    @Test
    fun horseRacingOpensARaceCard() {
        openHome()
        waitShown("Fútbol")
        pause()
        // the sports row scrolls sideways to the last sport
        val sports = generateSequence(driver.windows().firstNotNullOf { find(it) { v -> v is TextView && v.text == "Fútbol" } }) {
            it.parent as? View
        }.first { it is RecyclerView } as RecyclerView
        waitFor { driver.texts().contains("Hípica") || false.also { sports.scrollBy(sports.width / 2, 0) } }
        driver.tap("Hípica")
        waitFor { shown<PreLivePageHorseRacingFragment>() != null }
        waitShown("Hipódromo de las Américas")
        pause()
        // the meeting's first race, by its start time
        val horses = shown<PreLivePageHorseRacingFragment>()!!.requireView()
        val first = find(horses) { it is TextView && Regex("\\d{2}:\\d{2}").matches(it.text.trim()) } as TextView
        tapRow(first.text.toString().trim())
        waitFor { shown<HorseEventFragment>() != null }
        // the race's runners with their win prices
        waitShown("Relámpago")
        waitShown("2.75")
        // the comments, turned on, stay on when the race card loads again as the page comes back
        val race = shown<HorseEventFragment>()!!
        val rows = race.requireView().findViewById<RecyclerView>(R.id.liveEventRecyclerView).adapter as ListAdapter<*, *>
        fun comments() = find(race.requireView()) { it.id == R.id.commentsSwitch } as SwitchCompat
        val before = rows.currentList
        driver.tapView(comments())
        waitFor { rows.currentList !== before }
        val toggled = rows.currentList
        race.parentFragmentManager.beginTransaction().setMaxLifecycle(race, Lifecycle.State.STARTED).commitNow()
        race.parentFragmentManager.beginTransaction().setMaxLifecycle(race, Lifecycle.State.RESUMED).commitNow()
        waitFor { rows.currentList !== toggled }
        driver.frames()
        assertTrue(comments().isChecked)
    }
}
