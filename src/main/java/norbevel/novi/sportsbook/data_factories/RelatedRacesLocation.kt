package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.horses.RelatedHorsesHourModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesLocationModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventMarketViewModel

/**
 * A race is marked selected only when selectedEventId is non-null and equals its betContextId.
 * Null races give an empty list.
 */
internal class RelatedRacesLocation(private val selectedEventId : Int?): (HorseRacingEventMarketViewModel) -> RelatedHorsesLocationModel {
    override fun invoke(eventMarketViewModel: HorseRacingEventMarketViewModel): RelatedHorsesLocationModel
            = RelatedHorsesLocationModel(eventMarketViewModel.caption, eventMarketViewModel.races?.map {
        RelatedHorsesHourModel(it.timeStr, it.betContextId, selectedEventId != null && it.betContextId == selectedEventId)
    }.orEmpty())
}
