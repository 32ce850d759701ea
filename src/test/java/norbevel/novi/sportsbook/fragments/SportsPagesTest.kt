package norbevel.novi.sportsbook.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.fragments.coupon_selections.PreLiveCouponEventsV2Fragment
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The Sports pages beyond the plain leagues, against the backend stand-in: the daily coupon (Coupon
 * tab), a special competition's tab with its statistics, and horse racing with its race card.
 */
@Config(qualifiers = "w411dp-h891dp")
class SportsPagesTest : BettingTest() {

    @Test
    fun couponTabListsTheDaysEvents() {
        openHome()
        waitShown("Monterrey")
        pause()
        driver.tap("Coupon")
        waitFor { shown<DailyCouponPageFragment>() != null }
        waitShown("Daily coupon filter 3hours")
        pause()
        driver.tap("Daily coupon filter 3hours")
        // the first sport's (Fútbol) upcoming events of the next 3 hours: Monterrey's match starts in 2
        val coupon = shown<DailyCouponPageFragment>()!!
        waitFor { find(coupon.requireView()) { it is TextView && "Monterrey" in it.text } != null }
    }

    @Test
    fun specialCompetitionTabShowsTopEventsAndPlayers() {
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
        // the competition's enriched tab: its top events and, from its statistics, its top players
        driver.tap("Especial")
        waitShown("Bukayo Saka")
        waitShown("Arsenal")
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
    }
}
