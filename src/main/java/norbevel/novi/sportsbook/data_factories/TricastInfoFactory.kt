/*
 * Tricast counterpart of ForecastInfoFactory: builds a tricast row from a horse and its position
 * models, with no bet item attached. The comments toggle is taken from the flag given at
 * construction.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel

internal class TricastInfoFactory(private val isToggleCommentsEnabled : Boolean?) : (HorseRacingEventHorseModel, List<HorseRacePositionModel>, Boolean) -> HorseInfoTricastModel {
    override fun invoke(horse: HorseRacingEventHorseModel, positionModels: List<HorseRacePositionModel>, isCommentsEnabled: Boolean): HorseInfoTricastModel
            = HorseInfoTricastModel(HorseInfoModel(horse, null, isToggleCommentsEnable = isToggleCommentsEnabled), positionModels)
}
