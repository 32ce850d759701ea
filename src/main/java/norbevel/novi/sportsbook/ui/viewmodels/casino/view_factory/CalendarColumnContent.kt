/*
 * Fills a vertical lazy list with one calendar item per day from the model. It then launches a
 * coroutine that animates that list to the first day marked active. An instance works as the
 * content lambda a lazy list takes, so both steps repeat each time the list runs it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items

import norbevel.novi.sportsbook.models.casino.models.CalendarViewFactoryModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Defines the content of the column in the calendar view
 */
internal class CalendarColumnContent(
    private val viewItems: CalendarViewFactoryModel,
    private val scope: CoroutineScope,
    private val factory: CasinoCalendarViewFactory,
    private val listStateVertical: LazyListState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // If the days array is null, no items are added and no scroll is launched.
        val arrayOfDays = viewItems.arrayOfDays ?: return
        with(lazyListScope) {
            items(arrayOfDays) { day ->
                factory.CalendarViewItem(day)
            }
            // Automatically scrolls to the element with active property as true
            scope.launch {
                val index =
                    arrayOfDays.find { i -> i.active } ?: return@launch
                listStateVertical.animateScrollToItem(arrayOfDays.indexOf(index))
            }
        }
    }
}
