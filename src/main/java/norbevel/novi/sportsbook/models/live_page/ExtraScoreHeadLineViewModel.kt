/*
 * Wraps a HeadlinesBetViewModel as a headline item for display. At construction it fixes teams,
 * score, odds (built with the supplied transformation), market tags, ball position and image URL.
 * Time and play-state properties declared with getters read the live data again on each access.
 * Scoreboard members come from scoreConformer by delegation, and action members come from a new
 * LiveGameActionConformer. equals compares only the fields it lists.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.hasStream
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

/**
 * The lambda is a constructor property, so copy() carries it over. The overridden equals never
 * compares it.
 */
data class ExtraScoreHeadLineViewModel(
        val headlinesBetViewModel: HeadlinesBetViewModel,
        val betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
        private val scoreConformer: LiveGameExtraScoreBoard
) :
        LiveGameExtraScoreBoard by scoreConformer,
        IGameTimeTextViewModel,
        LiveGameAction by LiveGameActionConformer() {

    /**
     * Computed once from the live data at construction. When this is null, time, gameType and
     * stoppageTime return null and elapsedDate starts at 0L.
     */
    private val liveGameModel: LiveGameModelExtraScore? = provideLiveGameModel(headlinesBetViewModel.getLiveData())
    /**
     * Read once at construction, unlike phaseCaption and the other live getters below.
     */
    override val timeAccelerationFactor:Float? = headlinesBetViewModel.getLiveData()?.timeAccelerationFactor
    override val time: String? get() = liveGameModel?.gameInfo
    override val phaseCaption: String? get() = headlinesBetViewModel.getLiveData()?.phaseCaption
    override val gameType: GameType? get() = liveGameModel?.gameType
    override val stoppageTime: String? get() = liveGameModel?.stoppageTime
    val scoreHomeAway: DoubleGameScore? = provideGameScore(headlinesBetViewModel.getLiveData())
    val betContextId: Int = headlinesBetViewModel.betContextId
    val startTime: String = headlinesBetViewModel.startTime
    /**
     * Each BetItem is mapped once at construction. The list is null when betItems is null.
     */
    val betItemModel: List<LiveInHeadLinesOddViewModel>? = headlinesBetViewModel.betItems?.map(betItemToOddsTransformation)
    override val isLive: Boolean? get() = headlinesBetViewModel.isLive()
    val hasStream: Boolean = headlinesBetViewModel.liveStreamingCountries.hasStream()
    /**
     * A null imageId passes -1 to getImageUrl.
     */
    val bgImageUrl: String = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    override val isInPlayPaused: Boolean? get() = headlinesBetViewModel.getLiveData()?.isInPlayPaused
    override val isInterrupted: Boolean? get() = headlinesBetViewModel.getLiveData()?.isInterrupted
    override val isInPlay: Boolean? get() = headlinesBetViewModel.getLiveData()?.isInPlay
    /**
     * Uses BallPosition.UNDEFINED when there is no live model or it has no ball position.
     */
    val ballPositionVisibility: CurrentBallPosition = provideBallPosition(
                liveGameModel?.ballPosition ?: BallPosition.UNDEFINED,
                null
        )

    /**
     * Lazy, so the icon lookup runs only on first read; a null or empty pathLocations list passes
     * null to getBallIcon.
     */
    val icon: Int by lazy { SharedSportBookRepository.getBallIcon(headlinesBetViewModel.pathLocations?.firstOrNull()?.marketViewGroupSysname) }
    val teamHome: String? = headlinesBetViewModel.competitor1Caption
    val teamAway: String? = headlinesBetViewModel.competitor2Caption
    private val marketsTagList: List<String?> = headlinesBetViewModel.marketTags.map { it.tag }
    /**
     * Derived from the tag strings in marketTags order and may be null.
     */
    val marketTags: Triple<Int, Int?, Int>? = MatchMarketHelper.zeroOddsIfExists(marketsTagList)
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override fun equals(other: Any?): Boolean {
        // isLive must be non-null on both objects, because !! throws otherwise. A null
        // betItemModel on this side makes the result false. A null list on the other side is
        // compared as an empty list.
        return if (other is ExtraScoreHeadLineViewModel)
            (teamHome.equals(other.teamHome) &&
                    scoreHomeAway == other.scoreHomeAway &&
                    time.equals(other.time) &&
                    startTime == other.startTime &&
                    isLive!! == other.isLive!! &&
                    ballPositionVisibility == other.ballPositionVisibility &&
                    liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                    betItemModel?.sameContentWith(other.betItemModel ?: emptyList()) == true &&
                    (liveGameModel == null && other.liveGameModel == null || liveGameModel == other.liveGameModel)

                    ) else
            false
    }

    /**
     * Only betContextId feeds the hash, so changes to other fields leave it unchanged.
     */
    override fun hashCode(): Int = betContextId.hashCode()

}
