/*
 * Supplies the content of a lazy list for one daily offer as a function object. Invoking it adds
 * five items in fixed order, each rendering one content section from the same offer data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import norbevel.novi.sportsbook.models.casino.models.CasinoDailyOfferViewItem

private class ItemComposableLazyColumn(
    private val data: CasinoDailyOfferViewItem,
    private val factory: CasinoDailyOfferViewFactory,
    private val openPopUp: MutableState<Boolean>
) :
    (LazyListScope.() -> Unit) {
    override fun invoke(lazyColumn: LazyListScope) {
        // apply runs the item calls on the given scope, so the list shows the sections in the
        // order they are added here.
        lazyColumn.apply {
            item {
                DailyOfferItemContent1(data = data)
            }
            item {
                // Only this section also gets the factory and the shared pop-up flag; the others
                // get just the offer data.
                DailyOfferItemContent2(
                    data = data,
                    factory = factory,
                    openPopUp = openPopUp
                )
            }
            item {
                DailyOfferItemContent3(data = data)
            }
            item {
                DailyOfferItemContent4(data = data)
            }
            item {
                DailyOfferItemContent5(data = data)
            }
        }
    }

}
