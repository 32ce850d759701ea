/*
 * Supplies the items of a lazy vertical column, with the factory composing one vertical item for
 * each entry in the view item's promotions.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import norbevel.novi.sportsbook.models.casino.models.CasinoPromotionsViewItem

internal class VerticalPromotionsContent(
    private val viewItem: CasinoPromotionsViewItem,
    private val factory: CasinoPromotionsViewFactory
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null promotions list returns early, leaving the column empty.
        val promotions = viewItem.promotions ?: return

        lazyColumn.items(promotions) { promotion ->
            factory.VerticalItemPromotions(promotion)
        }
    }
}
