/*
 * Holds an optional competition bet view model with its raw display format text, and parses that
 * text into a format type when asked.
 */
package norbevel.novi.sportsbook.models.coupon

import novi.norbevel.library.sportsbook.internal.models.events.CompetitionBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.MarketDisplayFormat

data class BetViewExtra(
    val betViewModel: CompetitionBetViewModel?,
    val displayFormat: String?
) {
    /**
     * Recomputed on every read after trimming surrounding whitespace; a null format passes null to
     * fromString.
     */
    val displayFormatType get() = MarketDisplayFormat.fromString(displayFormat?.trim())
}
