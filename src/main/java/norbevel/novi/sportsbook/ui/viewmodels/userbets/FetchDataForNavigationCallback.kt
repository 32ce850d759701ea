/*
 * Turns a market count result into a navigation triple of caption, a fixed false flag and the
 * special event path, and passes it to callBack.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.shared_module.SpecialLeaguesConformer
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.internal.models.events.specialEvent

internal class FetchDataForNavigationCallback(
    private val callBack: (Triple<String?, Boolean?, String?>) -> Unit
) : (NumberOfMarkets) -> Unit {
    override fun invoke(markets: NumberOfMarkets) {
        // A null count is treated as 0, so callBack runs only when at least one market exists.
        if ((markets.numMarkets ?: 0) > 0) callBack.invoke(
            Triple(
                markets.caption,
                false,
                markets.pathLocations?.specialEvent(SpecialLeaguesConformer.listOfSpecialLeagues)
            )
        )
    }
}
