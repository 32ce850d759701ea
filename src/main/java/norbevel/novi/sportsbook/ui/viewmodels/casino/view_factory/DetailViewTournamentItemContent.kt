/*
 * Composable lazy-list item that draws one tournament entry by handing its fixed, non-null
 * road-map item to the factory's DetailViewRoadMapTournament composable.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem

class DetailViewTournamentItemContent(private val factory: CasinoRoadMapViewFactory, private val roadMapItem: CasinoRoadMapItem) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        factory.DetailViewRoadMapTournament(roadMapItem = roadMapItem)
    }
}
