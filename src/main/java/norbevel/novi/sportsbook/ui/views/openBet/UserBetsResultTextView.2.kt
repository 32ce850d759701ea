package norbevel.novi.sportsbook.ui.views.openBet

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

/**
 * Open-bet look shared by every void-type result: no background, half alpha, the void icon. A
 * getter, so each read builds a new Triple.
 */
private val voidBetResultViewArgs get() = Triple(null, 0.5f, R.drawable.ic_void)

fun Triple<Int?, Float, Int?>.getBackground() = this.first

fun Triple<Int?, Float, Int?>.getAlpha() = this.second

fun Triple<Int?, Float, Int?>.getImageResource() = this.third

/**
 * Returns a mapper from result to (background, alpha, icon). Open bets get a coloured background;
 * closed bets always get a null background.
 */
fun getUserBetsResultViewArgs(isClosedBets: Boolean):
        (BetResult?) -> Triple<Int?, Float, Int?> = { betResult ->
    when (betResult) {
        // Open and closed won bets share the icon and differ only in the green background.
        BetResult.Won -> if (!isClosedBets) Triple(
            R.drawable.open_bet_text_green_bg, 1f,
            R.drawable.ic_success_icon_closed_bets
        ) else Triple(null, 1f, R.drawable.ic_success_icon_closed_bets)

        BetResult.Lost -> if (!isClosedBets) Triple(
            R.drawable.open_bet_text_red_bg,
            1f, R.drawable.ic_lost
        ) else Triple(null, 1f, R.drawable.ic_lost)

        // Closed void bets stay fully opaque with their own icon; only open bets use the
        // half-alpha void look.
        BetResult.Void -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        BetResult.HalfLostHalfVoid -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        BetResult.HalfWonHalfVoid -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        // Undefined, null and any unlisted result get no background and no icon, so nothing is
        // drawn.
        BetResult.Undefined -> Triple(null, 1f, null)

        // Dead heats are shown like a won bet
        BetResult.DeadHeat2For1,
        BetResult.DeadHeat3For1, BetResult.DeadHeat3For2,
        BetResult.DeadHeat4For1, BetResult.DeadHeat4For2, BetResult.DeadHeat4For3,
        BetResult.DeadHeat5For1, BetResult.DeadHeat5For2, BetResult.DeadHeat5For3, BetResult.DeadHeat5For4,
        BetResult.DeadHeat6For1, BetResult.DeadHeat6For2, BetResult.DeadHeat6For3, BetResult.DeadHeat6For4,
        BetResult.DeadHeat6For5,
        BetResult.DeadHeat7For1, BetResult.DeadHeat7For2, BetResult.DeadHeat7For3, BetResult.DeadHeat7For4,
        BetResult.DeadHeat7For5, BetResult.DeadHeat7For6,
        BetResult.DeadHeat8For1, BetResult.DeadHeat8For2, BetResult.DeadHeat8For3, BetResult.DeadHeat8For4,
        BetResult.DeadHeat8For5, BetResult.DeadHeat8For6, BetResult.DeadHeat8For7,
        BetResult.DeadHeat9For1, BetResult.DeadHeat9For2, BetResult.DeadHeat9For3, BetResult.DeadHeat9For4,
        BetResult.DeadHeat9For5, BetResult.DeadHeat9For6, BetResult.DeadHeat9For7, BetResult.DeadHeat9For8,
        BetResult.DeadHeat10For1, BetResult.DeadHeat10For2, BetResult.DeadHeat10For3, BetResult.DeadHeat10For4,
        BetResult.DeadHeat10For5, BetResult.DeadHeat10For6, BetResult.DeadHeat10For7, BetResult.DeadHeat10For8,
        BetResult.DeadHeat10For9 -> Triple(
            if (!isClosedBets) R.drawable.open_bet_text_green_bg else null,
            1f,
            R.drawable.ic_success_icon_closed_bets
        )

        else -> Triple(null, 1f, null)
    }
}
