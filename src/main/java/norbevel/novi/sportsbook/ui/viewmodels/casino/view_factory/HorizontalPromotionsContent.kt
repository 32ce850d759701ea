/*
 * Supplies the items of a lazy horizontal row from a promotions view item, with the factory
 * composing one horizontal item for each selection promotion.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import norbevel.novi.sportsbook.models.casino.models.CasinoPromotionsViewItem

internal class HorizontalPromotionsContent(
    private val viewItem: CasinoPromotionsViewItem,
    private val factory: CasinoPromotionsViewFactory
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A null selection list returns early, so the row gets no items.
        val selectionPromotion = viewItem.selectionPromotion ?: return

        lazyRow.itemsIndexed(selectionPromotion) { _, selection ->
            factory.HorizontalItemPromotions(selection)
        }
    }
}
