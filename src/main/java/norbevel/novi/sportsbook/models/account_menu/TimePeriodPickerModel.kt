/*
 * Carries nullable picker state: time and minute text, plus flags for time activity, selection,
 * and the 0 and 30 minute options.
 */
package norbevel.novi.sportsbook.models.account_menu

data class TimePeriodPickerModel(
    @JvmField val time: String? = null,
    @JvmField val minutes: String? = null,
    @JvmField val isTimeActive: Boolean? = null,
    @JvmField val isMinute0Active: Boolean? = null,
    @JvmField val isMinute30Active: Boolean? = null,
    @JvmField val isTimeSelected: Boolean? = null,
)
