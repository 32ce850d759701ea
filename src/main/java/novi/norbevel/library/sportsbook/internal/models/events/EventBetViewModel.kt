/*
 * Market view model whose bet items come from its own list or, when that list is null or empty,
 * from the combined items of its nested view models.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

open class EventBetViewModel : GenericBetViewModel() {

    var betBuilderSupported: Boolean = false
        private set
    var isAvailable: Boolean = false
        private set
    val marketId: Int = -1
    /**
     * Recomputed on every read from displayFormat with surrounding whitespace trimmed.
     */
    val displayFormatType: MarketDisplayFormat
        get() = MarketDisplayFormat.fromString(displayFormat.trim())

    val displayFormat: String = ""
    val numColumns: Int? = 0
    val marketSysname: String = ""
    val caption: String = ""

    private val betItems: List<BetItem>? = listOf()
    private val betViewItems: List<EventBetViewModel?>? = listOf()

    // Falls back to the items of the nested view models when this model has none of its own.
    fun getBetItems(): List<BetItem> {
        val items: MutableList<BetItem> = mutableListOf()
        if (!betItems.isNullOrEmpty()) {
            return betItems ?: items
        }

        for (betViewModel in betViewItems ?: listOf()) {
            // Reads only one level down, so nested betViewItems of a nested model are not
            // searched; null models and empty lists are skipped, so nested [x, y], null and []
            // give [x, y].
            val item = betViewModel?.betItems
            if (!item.isNullOrEmpty()) {
                items.addAll(item)
            }
        }
        return items
    }
}
