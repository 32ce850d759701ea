/*
 * Bundles four independent event channels, one per field, created fresh for each instance.
 */
package norbevel.novi.sportsbook.compose_pipelines

import android.content.Context
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.managers.CalendarIntention

class CasinoHistoryAccountPipelines: PipelinesConformer {

    /**
     * All four fields are var, so assigning a new instance leaves observers of the old one
     * receiving nothing further.
     */
    var calendarContext = SingleLiveEvent<Context>()
    var clickForDate = SingleLiveEvent<CalendarIntention>()

    var fetchPagination = SingleLiveEvent<Unit>()
    var sowCollapsingView = SingleLiveEvent<Boolean>()
}
