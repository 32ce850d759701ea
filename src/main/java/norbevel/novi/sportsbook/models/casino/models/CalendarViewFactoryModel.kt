/*
 * Pairs an optional calendar title with optional days for view-factory rendering.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class CalendarViewFactoryModel(
    val title: String?,
    val arrayOfDays: List<CasinoCalendarDay>?
): ViewFactoryModel
