/*
 * Fills a horizontal lazy list with one horizontal calendar item per day from the model. It then
 * launches a coroutine that animates that row to the first day marked active, and it is passed
 * where a lazy list content lambda is expected.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed

import norbevel.novi.sportsbook.models.casino.models.CalendarViewFactoryModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Defines the content of the row in the calendar view
 */
internal class CalendarRowContent(
    private val viewItems: CalendarViewFactoryModel,
    private val scope: CoroutineScope,
    private val factory: CasinoCalendarViewFactory,
    private val listStateHorizontal: LazyListState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val arrayOfDays = viewItems.arrayOfDays ?: return
        with(lazyListScope) {
            // The index from itemsIndexed is ignored, so each item is built from its day alone.
            itemsIndexed(arrayOfDays) { _, item ->
                factory.CalendarHorizontalItem(item)
            }
            // Automatically scrolls to the element with active property as true
            scope.launch {
                // If no day is active, the coroutine ends without scrolling. If the first active
                // day sits at position 3, indexOf returns 3 and the row scrolls there.
                val index =
                    arrayOfDays.find { item -> item.active } ?: return@launch
                listStateHorizontal.animateScrollToItem(arrayOfDays.indexOf(index))
            }
        }

    }
}
