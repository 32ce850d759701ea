/*
 * Groups the one-off events passed between casino calendar views and whatever observes them.
 */
package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer

class CasinoCalendarPipeLines : PipelinesConformer {
    /**
     * The offer half may be null; observers still receive the string.
     */
    val selectedCalendarAction: SingleLiveEvent<Pair<ActionButtonOffer?, String>> = SingleLiveEvent()
    val clickedCalendar: SingleLiveEvent<Int> = SingleLiveEvent()
}
