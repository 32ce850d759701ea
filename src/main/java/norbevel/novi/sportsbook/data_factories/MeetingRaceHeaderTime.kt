/*
 * Builds a header time entry from a meeting race, passing its betContextId and timeStr
 * positionally in that order.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.horses.HorseRacingHeaderTimeModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventMeetingRacesModel

internal object MeetingRaceHeaderTime : (HorseRacingEventMeetingRacesModel) -> HorseRacingHeaderTimeModel {
    override fun invoke(it: HorseRacingEventMeetingRacesModel): HorseRacingHeaderTimeModel = HorseRacingHeaderTimeModel(it.betContextId, it.timeStr)
}
