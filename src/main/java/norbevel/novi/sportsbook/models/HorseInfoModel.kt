/*
 * Bundles an event horse and a bet item, either of which may be null, with a nullable toggle
 * defaulting to false.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel

data class HorseInfoModel(
    val eventHorseModel: HorseRacingEventHorseModel?,
    val betInfo: BetItem?,
    var isToggleCommentsEnable: Boolean? = false
)
