/*
 * Appends one PreLiveMatchModelItem for each bet item of every highlighted market to the given
 * list. Each entry pairs the item with its bet, a fresh odds transformation built with false, and
 * the market set. The same list is mutated and then returned. Null highlights, null bets or null
 * item lists add nothing.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem

import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel

internal class ConvertHighLight(
    private val highLights: List<HighlightsMarketViewModel>?,
    private val factory: PreLiveDataFactory,
    private val listOfMarkets: Set<MarketTunerSysnameCaption>?
) : (MutableList<Any>) -> MutableList<Any> {

    override fun invoke(
        data: MutableList<Any>
    ): MutableList<Any> = highLights?.asSequence()
        ?.flatMap(HighlightMarketToBets)?.forEach { bet ->
            bet?.items?.forEach { item ->
                data.add(
                    PreLiveMatchModelItem(
                        item to bet,
                        factory.betItemToOddsTransformation(false),
                        listOfMarkets
                    )
                )
            }
        }
            .run {
                data
            }

}
