/*
 * Builds a tricast row for a horse from the given position models, with no bet item attached. The
 * third argument is used as the row's comments toggle.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel

internal object TricastInitialState : (HorseRacingEventHorseModel, List<HorseRacePositionModel>, Boolean) -> HorseInfoTricastModel {
    override fun invoke(horse: HorseRacingEventHorseModel, positionModels: List<HorseRacePositionModel>, isCommentsEnabled: Boolean): HorseInfoTricastModel
            = HorseInfoTricastModel(HorseInfoModel(horse, null, isToggleCommentsEnable = isCommentsEnabled), positionModels)
}
