/*
 * Carries an info string plus an optional resourceInfo that defaults to null.
 */
package norbevel.novi.sportsbook.models.horses.detailsInfo

data class HorseEventHorseInfoHeaderItemModel(val info: String?, val resourceInfo: String? = null)
