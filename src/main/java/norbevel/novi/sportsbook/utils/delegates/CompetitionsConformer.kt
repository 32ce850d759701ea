/*
 * Declares the contract for flattening one competition's markets into a mixed list of display
 * rows, honouring collapsed markets, special-league styling and an optional market filter.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

interface CompetitionsConformer {
    fun competitionsConvert(data: CompetitionMarketViewModel, collapsedItems: Map<Int, Set<Int>>, isSpecialLeague: Boolean, oddsFactory: OddRepresentationFactory, marketsFilterList: List<String>? = null): List<Any>
}
