/*
 * Turns one headline bet entry into display values for a live game row. Most fields are read once,
 * at construction, from the headline data or from a LiveGameModel built through the score
 * delegate. The live-state flags are getters that read the live data again on each access. Score,
 * card and ball-position work goes to the injected scoreConformer. Action and visibility work goes
 * to a private LiveGameActionConformer.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

data class LiveDefaultHeadLineViewModel(
        val headlinesBetViewModel: HeadlinesBetViewModel,
        val betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
        private val scoreConformer: LiveGameScoreDefault)
    : LiveGameScoreDefault by scoreConformer, LiveGameAction, IGameTimeTextViewModel {

    /**
     * Built once from the live data. Cards, score, elapsedDate and the gameType, time and
     * stoppageTime getters all read this snapshot, so they reflect later live-data changes only
     * through a new instance.
     */
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(headlinesBetViewModel.getLiveData())
    /**
     * Captured once at construction, unlike isInPlay, isInterrupted and the other live flags
     * below, which are getters.
     */
    override val timeAccelerationFactor: Float? = headlinesBetViewModel.getLiveData()?.timeAccelerationFactor
    override val gameType: GameType? get() = liveGameModel?.gameType
    val betContextId = headlinesBetViewModel.betContextId
    val startTime = headlinesBetViewModel.startTime
    override val time get() = liveGameModel?.gameInfo
    /**
     * Each bet item is mapped through the supplied transformation at construction. This is null
     * when betItems is null.
     */
    val betItemModel = headlinesBetViewModel.betItems?.map(betItemToOddsTransformation)
    override val isLive get() = headlinesBetViewModel.isLive()
    val hasStream: Boolean = headlinesBetViewModel.liveStreamingCountries.hasStream()
    /**
     * When imageId is null, -1 is passed instead. The resulting URL is whatever SportsUtils
     * returns for that id.
     */
    val bgImageUrl = SportsUtils.getImageUrl(imageId = headlinesBetViewModel.imageId ?: -1)
    val cards = provideCardsVisibility(liveGameModel)
    val scoreHomeAway = provideGameScore(liveGameModel)
    val teamHome = headlinesBetViewModel.competitor1Caption
    val teamAway = headlinesBetViewModel.competitor2Caption
    override val isInPlayPaused get() = headlinesBetViewModel.getLiveData()?.isInPlayPaused
    override val isInterrupted get() = headlinesBetViewModel.getLiveData()?.isInterrupted
    override val isInPlay: Boolean? get() = headlinesBetViewModel.getLiveData()?.isInPlay
    override val phaseCaption: String? get() = headlinesBetViewModel.getLiveData()?.phaseCaption
    /**
     * Only the tag of each market tag is kept, in order, for MatchMarketHelper to inspect.
     */
    private val marketsTagList = headlinesBetViewModel.marketTags.map { marketTagItem -> marketTagItem.tag }
    val marketTags: Triple<Int, Int?, Int>? = MatchMarketHelper.zeroOddsIfExists.invoke(marketsTagList)
    /**
     * Starts at 0 when there is no live model.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime
    override val stoppageTime get() = liveGameModel?.stoppageTime

    /**
     * This initializer runs after all the property initializers above, so the delegate is still
     * null while they run. Those initializers must call only the scoreConformer-backed methods, as
     * cards and scoreHomeAway do.
     */
    private val liveGameActionDelegate = LiveGameActionConformer()

    /**
     * Equality ignores teamAway and startTime. It requires both instances to have bet items with
     * matching content. The live models must either both be null or pass compareContent.
     */
    override fun equals(other: Any?): Boolean = other is LiveDefaultHeadLineViewModel && TextUtils.equals(teamHome, other.teamHome) &&
            scoreHomeAway == other.scoreHomeAway &&
            TextUtils.equals(time, other.time) &&
            isLive == other.isLive &&
            liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
            betItemModel?.sameContentWith(other.betItemModel ?: emptyList()) == true &&
            (liveGameModel == null && other.liveGameModel == null || liveGameModel?.compareContent(other.liveGameModel) == true)

    /**
     * Hashes by betContextId alone.
     */
    override fun hashCode() = betContextId.hashCode()

    /**
     * The live model, cards, score and ball position come from scoreConformer. Everything from
     * LiveGameAction comes from liveGameActionDelegate.
     */
    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel? = scoreConformer.provideLiveGameModel(eventLiveData)

    override fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText = scoreConformer.provideCardsVisibility(data)

    override fun provideHeadLineSpecificInfo(data: LiveGameModel?, hasStream: Boolean, isLive: Boolean, time: String): HeadLineVisibility = liveGameActionDelegate.provideHeadLineSpecificInfo(data, hasStream, isLive, time)

    override fun provideGameScore(data: LiveGameModel?): Pair<String?, String?> = scoreConformer.provideGameScore(data)

    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition = scoreConformer.provideBallPosition(data, tag)

    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String?, String?> = liveGameActionDelegate.provideTeamNamesAction(liveEventsInPlayEventModel = liveEventsInPlayEventModel)

    override fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int = liveGameActionDelegate.provideStreamVisibility(liveGameModel = liveGameModel)

    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int = liveGameActionDelegate.provideCanGoLiveVisibility(data = data, time = time)
}
