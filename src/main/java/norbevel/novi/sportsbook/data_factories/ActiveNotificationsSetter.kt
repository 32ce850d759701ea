/*
 * Sets a tab view model's hasActiveNotifications flag to the value given at construction. It
 * changes and returns the same instance, and a null tab passes through as null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel

internal class ActiveNotificationsSetter(val hasActiveNotifications: Boolean) :
    Function1<EventFiltersTabViewModel?, EventFiltersTabViewModel?> {
    override fun invoke(filtersTab: EventFiltersTabViewModel?): EventFiltersTabViewModel? {
        return filtersTab?.apply {
            this.hasActiveNotifications = this@ActiveNotificationsSetter.hasActiveNotifications
        }
    }
}
