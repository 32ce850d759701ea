/*
 * Immutable view model for one market's bets. Every field has a default, so it can be built empty,
 * with an empty caption and a marketId of -1.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetInfoItem
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

data class CompetitionBetViewModel(
        val caption: String = "",
        val marketId: Int = -1,
        val displayFormat: String? = "",
        val betItems: List<BetItem> = listOf(),
        val betInfoItems: List<BetInfoItem> = listOf(),
        val marketSysname: String? = null,
        val modifiers : List<StatisticsModifier>? = null,
        val betSource : Int? = null
) : GenericBetViewModel() {

    /**
     * This is recomputed on each read. displayFormat is trimmed before parsing, so " x " and "x"
     * give the same result, and a null format reaches fromString as null.
     */
    val displayFormatType: MarketDisplayFormat
        get() = MarketDisplayFormat.fromString(displayFormat?.trim())
}
