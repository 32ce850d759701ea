/*
 * Shared base for horse row models; horseTeamBetCode returns null unless a subclass overrides it.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel

abstract class HorseInfoRowModel(
    open val infoModel: HorseInfoModel, open val positionsList: List<HorseRacePositionModel>
) {

    open fun horseTeamBetCode() : String? {
        return null
    }
}
