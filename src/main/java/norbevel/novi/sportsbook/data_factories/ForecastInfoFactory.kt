/*
 * Builds a forecast row for a horse from its position models, with no bet item attached. The
 * comments toggle comes from the flag given at construction, which may be null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel

internal class ForecastInfoFactory(private val isToggleCommentsEnabled : Boolean?) : (HorseRacingEventHorseModel, List<HorseRacePositionModel>, Boolean) -> HorseInfoForecastModel {
    override fun invoke(horse: HorseRacingEventHorseModel, positionModels: List<HorseRacePositionModel>, isCommentsEnabled: Boolean): HorseInfoForecastModel
            = HorseInfoForecastModel(HorseInfoModel(horse, null, isToggleCommentsEnable = isToggleCommentsEnabled), positionModels)
}
