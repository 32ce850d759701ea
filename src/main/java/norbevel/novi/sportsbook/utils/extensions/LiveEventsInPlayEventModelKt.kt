/*
 * Derives live-event display values: competitor pair, tennis league label, court surface drawable
 * and dropdown time text, mostly switching on tennis singles.
 */
package norbevel.novi.sportsbook.utils.extensions

import norbevel.novi.sportsbook.models.live_page.mapTennisCourtSurfaceNumberToDrawable
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

val LiveEventsInPlayEventModel.homeAwayCompetitors: Pair<String?, String?> get() = additionalCaptions.getHomeAwayCompetitors()

fun LiveEventsInPlayEventModel.getTennisLeagueLabel (regionCaption: String?, caption: String?) :String{
    val currentCaption = regionCaption.handleNullOrEmptyStringForLeague()
    val historyCaption = caption.handleNullOrEmptyStringForLeague(" - ")
    // Unlike getLeagueName, surface text is appended without checking the sport, using this
    // event's own metadata.
    if(currentCaption.isEmpty() || historyCaption.isEmpty()) return ""
    val courtSurFaceText = metadata?.courtSurfaceText.handleNullOrEmptyStringForLeague(", ")
    return currentCaption + historyCaption + courtSurFaceText
}

fun LiveEventsInPlayEventModel.getTennisCourtSurface(): Int? {
    // Non-tennis events and missing surface data give null.
    return if(this.eventSysname == LiveDataTypes.TENNIS_SINGLES_MATCH.type)
        metadata?.courtSurface?.mapTennisCourtSurfaceNumberToDrawable()
    else null
}

fun LiveEventsInPlayEventModel.getLiveEventRelatedDropDownTimeInfo(): String? {
    val isTennisMatch = eventSysname == LiveDataTypes.TENNIS_SINGLES_MATCH.type
    // Tennis shows the phase caption, other sports show game info; null when liveData_2 is
    // missing.
    return  if(isTennisMatch) this.liveData_2?.phaseCaption else this.liveData_2?.gameInfo
}
