/*
 * Holds up to three chosen horses and a bet item for a forecast or tricast popup. It also supplies
 * a display name for each position.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.BetItem

data class ForecastTricastPoupModel(val horseInFirstPosition: HorseInfoModel? = null,
                                    val horseInSecondPosition: HorseInfoModel? = null,
                                    val horseInThirdPosition: HorseInfoModel? = null,
                                    val betItem: BetItem? = null,
                                    var isTricast: Boolean = false ) {

    /**
     * Computed on first read and cached. A missing horse, horse model or name shows as "--".
     */
    val firstHorseName by lazy { horseInFirstPosition?.eventHorseModel?.horseName ?: "--" }
    val secondHorseName by lazy { horseInSecondPosition?.eventHorseModel?.horseName ?: "--"}
    val thirdHorseName by lazy { horseInThirdPosition?.eventHorseModel?.horseName ?: "--"}

    /**
     * True only when no position holds a horse, even if betItem is set.
     */
    fun shouldHide(): Boolean = horseInFirstPosition == null && horseInSecondPosition == null && horseInThirdPosition == null
}
