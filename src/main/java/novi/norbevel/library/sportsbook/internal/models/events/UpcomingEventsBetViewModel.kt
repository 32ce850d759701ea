/*
 * Pairs the market caption headers with the upcoming event rows they label. Equality and hashing
 * compare both lists element by element, so rows are matched by bet context id.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class UpcomingEventsBetViewModel(
    val marketCaptions: List<GenericEventMarketCaptionsModel> = emptyList(),
    val items: List<UpcomingEventsBetViewItemModel> = emptyList()
) : GenericBetViewModel() {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is UpcomingEventsBetViewModel) return false

        if (marketCaptions != other.marketCaptions) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketCaptions.hashCode()
        // Multiplying by 31 before adding makes the hash depend on which list holds which value.
        result = 31 * result + items.hashCode()
        return result
    }

}
