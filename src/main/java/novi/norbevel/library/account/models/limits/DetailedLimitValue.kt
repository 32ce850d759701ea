/*
 * Holds one nullable DayLimitsModel for each weekday, Monday through Sunday, with a null meaning
 * that day has no model.
 */
package novi.norbevel.library.account.models.limits

data class DetailedLimitValue(
    val monday: DayLimitsModel?,
    val tuesday: DayLimitsModel?,
    val wednesday: DayLimitsModel?,
    val thursday: DayLimitsModel?,
    val friday: DayLimitsModel?,
    val saturday: DayLimitsModel?,
    val sunday: DayLimitsModel?,
)
