/*
 * Base live-data model for an event. Subclasses override the raw fields and implement
 * tranformToEventLiveData, which fills the shared display fields: scores, timer, game info, flags
 * and ball position. Those display fields are vars so that the transform can write them, and
 * callers must run it before reading them.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.events.LiveTimelineItem
import novi.norbevel.library.sportsbook.internal.models.events.Providers

open class GenericEventLiveData {

    open val liveStreamingCountries = ""

    var openBetsResultList: List<Pair<String, String>>? = null

    open val penaltyShootoutInfo: SoccerMatchLivePenaltyShootoutInfo? = null

    val providers: Providers? = null

    var timeAccelerationFactor: Float? = null
    /**
     * The handball transform turns hasAnalytics on only for a positive id; null or 0 leaves it
     * off.
     */
    open var sportradarMatchId : Long? = 0L

    open var elapsed = ""

    open val duration: String = ""

    open val phaseSysname: String = ""

    open val phaseCaption: String = ""

    open val isLive: Boolean? = false

    open val isInPlay: Boolean? = isLive
    open val isInPlayPaused: Boolean? = isInPlay
    val isInterrupted: Boolean? = isInPlayPaused
    val timeline: List<LiveTimelineItem> = emptyList()
    /**
     * Holds one string per score entry; the handball transform stores a single element.
     */
    var teamHomeScore: MutableList<String> = ArrayList()
    var teamAwayScore: MutableList<String> = ArrayList()
    var homeRedCards: Int? = 0
    var awayRedCards: Int? = 0
    var stoppageTime = ""
    var gameTimer: String? = ""
    var gameInfo: String = ""
    var hasStream: Boolean? = isInterrupted
    var hasAnalytics: Boolean? = isInterrupted
    var ballPosition: BallPosition = BallPosition.UNDEFINED
    var gameType: GameType = GameType.UNDEFINED
    var gameIsPaused: Boolean? = isInterrupted
    var gameIsLive: Boolean? = isInterrupted

    /**
     * Does nothing here; subclasses override it to copy their raw fields into the display fields
     * above.
     */
    open fun tranformToEventLiveData() {}

    val liveDataMap = hashMapOf<String, Any?>()
}
