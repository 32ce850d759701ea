/*
 * Forecast row model that pairs horse info with a list of race positions.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel

data class HorseInfoForecastModel(
    override val infoModel: HorseInfoModel, override val positionsList: List<HorseRacePositionModel>
) :
    HorseInfoRowModel(infoModel, positionsList) {

    /**
     * Gives the horse's teamBetCode, or null when infoModel has no eventHorseModel.
     */
    override fun horseTeamBetCode() = infoModel.eventHorseModel?.teamBetCode
}
