package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * When live events are present, runs the data through the live games model and then through the
 * highlighted games model; otherwise returns the data unchanged.
 */
internal class HotRightNowAppender(
    private val array: List<LiveEventsInPlayMarketViewModel>?,
    private val factory: PreLiveDataFactory
) : (List<Any>) -> List<Any> {
    /**
     * Live events are checked first; with a null or empty list the highlighted games model is
     * skipped as well, not only the live one.
     */
    override fun invoke(data: List<Any>): List<Any> =
        if (!array.isNullOrEmpty()) {
            // The live games model runs first and its output is passed on to the highlighted games
            // model.
            factory.getLiveGamesModel(array).curriedChain(
                factory.getHighlightedGamesModel()
            )
                .invoke(data as MutableList<Any>)
        } else data
}
