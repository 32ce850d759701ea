package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 * Display decisions for a live game row, kept apart from score formatting.
 */
interface LiveGameAction {

    /** Returns team names */
    fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String?, String?>

    /** Returns visibility information according to the current game */
    fun provideHeadLineSpecificInfo(data: LiveGameModel?, hasStream: Boolean, isLive: Boolean, time: String): HeadLineVisibility

    /** Returns visibility for Stream play button image */
    fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int

    /** Returns visibility information */
    fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int
}
