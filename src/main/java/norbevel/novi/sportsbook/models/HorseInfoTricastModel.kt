/*
 * Tricast row model; like the forecast model, it reads teamBetCode from infoModel's horse.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel

data class HorseInfoTricastModel(
    override val infoModel: HorseInfoModel, override val positionsList: List<HorseRacePositionModel>
) :
    HorseInfoRowModel(infoModel, positionsList) {
    /**
     * Null when eventHorseModel is null.
     */
    override fun horseTeamBetCode() = infoModel.eventHorseModel?.teamBetCode
}
