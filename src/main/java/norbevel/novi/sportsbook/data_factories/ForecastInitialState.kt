/*
 * Builds a forecast row for a horse from the given position models, with no bet item attached. The
 * third argument is used as the row's comments toggle.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel

internal object ForecastInitialState : (HorseRacingEventHorseModel, List<HorseRacePositionModel>, Boolean) -> HorseInfoForecastModel {
    override fun invoke(horse: HorseRacingEventHorseModel, positionModels: List<HorseRacePositionModel>, isCommentsEnabled: Boolean): HorseInfoForecastModel
            = HorseInfoForecastModel(HorseInfoModel(horse, null, isToggleCommentsEnable = isCommentsEnabled), positionModels)
}
