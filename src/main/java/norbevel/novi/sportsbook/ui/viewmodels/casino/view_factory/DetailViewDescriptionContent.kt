/*
 * Composable lazy-list item that passes the road-map item's description to the factory's Html
 * composable. It shows nothing when the item, its info or the description is null.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem

class DetailViewDescriptionContent(
    private val factory: CasinoRoadMapViewFactory,
    private val roadMapItem: CasinoRoadMapItem?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        roadMapItem?.info?.description?.let {
            factory.Html(text = it)
        }
    }
}
