/*
 * Bundles the SingleLiveEvent channels that the transaction history screen shares with its
 * listeners: a calendar context, date-click intentions, pagination triggers and a Boolean collapse
 * flag.
 */
package norbevel.novi.sportsbook.compose_pipelines

import android.content.Context
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.managers.CalendarIntention

class TransactionHistoryAccountPipelines : PipelinesConformer {
    var calendarContext = SingleLiveEvent<Context>()
    var clickForDate = SingleLiveEvent<CalendarIntention>()
    var fetchPagination = SingleLiveEvent<Unit>()
    var sowCollapsingView = SingleLiveEvent<Boolean>()
}
