package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.CalendarViewFactoryModel
import norbevel.novi.sportsbook.models.casino.models.CasinoCalendarDay
import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines

/**
 * Preview rendered with the Greek locale, so string resources resolve as they would for Greek
 * users.
 */
@Preview(locale = "el")
@Composable
fun DefaultPreviewOne() {
    // Built with a fresh pipelines instance; the preview feeds state directly instead of loading
    // data.
    val widget = CasinoCalendarViewFactory(CasinoCalendarPipeLines())
            val mockDisclaimer = "first desc"
            // A long unbroken string, so the preview shows how a disclaimer without spaces wraps
            // or overflows.
            val mockDisclaimer2 = "seconddescseconddescseconddescseconddescseconddescseconddescseconddesc"
            // Pushes a Loaded state holding a single day, so the preview shows the loaded layout
            // with two disclaimers and null optional fields.
            widget.handleState(
                ViewState.Loaded(
                    value = CalendarViewFactoryModel(
                        title = "CasinoTitle",
                        gamesOfDays = listOf(
                            CasinoCalendarDay(
                                0,
                                "Monday",
                                "FunBurst",
                                "/media/65603/blast-fav.svg",
                                "event title",
                                "/casino/promotions/bloodthirst-bonus-buy-freespins",
                                listOf(
                                    mockDisclaimer,
                                    mockDisclaimer2
                                ),
                                null,
                                true,
                                null
                                )
                        )

                    )
                )
            )
}
