/*
 * Turns a market count result into a navigation triple and passes it to callBack. The middle flag
 * is the special-event check on the path, not a fixed value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.shared_module.SpecialLeaguesConformer
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.internal.models.events.isSpecialEvent
import novi.norbevel.library.sportsbook.internal.models.events.specialEvent

internal class FetchDataForNavigationSpecialCallback(
    private val callBack: (Triple<String?, Boolean?, String?>) -> Unit
) : (NumberOfMarkets) -> Unit {
    override fun invoke(markets: NumberOfMarkets) {
        // A null count is treated as 0, so callBack is skipped then. With null pathLocations, both
        // the flag and the third entry are null.
        if ((markets.numMarkets ?: 0) > 0) callBack.invoke(
            Triple(
                markets.caption,
                markets.pathLocations?.isSpecialEvent
                    (SpecialLeaguesConformer.listOfSpecialLeagues),
                markets.pathLocations?.specialEvent(SpecialLeaguesConformer.listOfSpecialLeagues)
            )
        )
    }
}
