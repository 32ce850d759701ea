/*
 * Builds a competition's league label from region, competition history and, for tennis singles,
 * court surface text.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel

fun LiveEventsInPlayCompetitionModel.getLeagueName(): String {
        val regionCaption = regionCaption.handleNullOrEmptyStringForLeague()
        val competitionHistoryCaption = competitionHistoryCaption.handleNullOrEmptyStringForLeague(" - ")
        // If either required part is empty, the whole label is empty.
        if(regionCaption.isEmpty() || competitionHistoryCaption.isEmpty()) return ""
        var courtSurFaceText = ""
        // Only the first event decides whether surface text is appended.
        val firstEvent = events.firstOrNull()
        if(firstEvent?.eventSysname == LiveDataTypes.TENNIS_SINGLES_MATCH.type){
            courtSurFaceText = firstEvent.metadata?.courtSurfaceText.handleNullOrEmptyStringForLeague(", ")
        }

        return regionCaption + competitionHistoryCaption + courtSurFaceText
    }
