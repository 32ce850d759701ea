/*
 * Lazy column body that adds one RoadMapComposableUpdate item for each tournament entry and gives
 * each the parent view item's type.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapViewItem

class TournamentLazyColumnContent(private val roadMapViewItem: CasinoRoadMapViewItem, private val factory: CasinoRoadMapViewFactory) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null tournament list is treated as empty, so the column gets no items instead of
        // failing.
        val items = roadMapViewItem.casinoTournamentItems ?: emptyList()
        lazyColumn.itemsIndexed(items) { _, casinoRoadMapItem ->
            factory.RoadMapComposableUpdate(
                data = casinoRoadMapItem,
                dataType = roadMapViewItem.type
            )
        }
    }
}
