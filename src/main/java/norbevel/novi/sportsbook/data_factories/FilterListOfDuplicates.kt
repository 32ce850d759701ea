package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

object FilterListOfDuplicates : (List<LiveMarketViewModel>?) -> List<LiveMarketViewModel>? {
    // Keeps the first market for each distinct set of market ids
    override fun invoke(p1: List<LiveMarketViewModel>?) = p1?.let { list ->
        val hashSet = hashSetOf<Any?>()
        // The set tracks marketId arrays, so the first model wins for each key; order is kept.
        list.mapNotNull { model -> if (hashSet.add(model.arrayOfMarketIds)) model else null }.toSet().toMutableList()
    }
}
