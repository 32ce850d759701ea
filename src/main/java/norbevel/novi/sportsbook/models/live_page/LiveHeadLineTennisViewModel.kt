/*
 * Builds the data shown in one headline row for a live tennis match from a HeadlinesBetViewModel.
 * Most display fields are worked out once, when the object is created. The live flags and the
 * phase caption instead read getLiveData() again on each access. Score members come from the
 * passed scoreConformer, and action members come from a new LiveGameActionConformer. Equality
 * compares the shown content, while the hash uses only the bet context id.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

data class LiveHeadLineTennisViewModel(
    val headlinesBetViewModel: HeadlinesBetViewModel,
    val betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
    private val scoreConformer: LiveGameScoreTennis
) : LiveGameScoreTennis by scoreConformer,
    LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel {

    /**
     * Computed once at construction, so gameType, isLive and the ball position keep the live data
     * as it was then.
     */
    private val liveGameModel: LiveGameTennis? = provideLiveGameModel(headlinesBetViewModel.getLiveData())

    // The stored value is never read back; the getter always reports 0.
    override var elapsedDate: Long = 0L
        get() = 0L

    override val timeAccelerationFactor: Float? = headlinesBetViewModel.getLiveData()?.timeAccelerationFactor


    /**
     * Each bet item is converted once through the supplied transformation, and null betItems gives
     * an empty list.
     */
    val betItemModel =
        headlinesBetViewModel.betItems?.map { betItemToOddsTransformation.invoke(it) } ?: emptyList()

    val icon
            by lazy {
                // Only the first path location picks the icon; a null or empty list passes null
                // to getBallIcon.
                val pathLocation = headlinesBetViewModel.pathLocations?.firstOrNull()
                SharedSportBookRepository.getBallIcon(pathLocation?.marketViewGroupSysname)
            }
    val teamHome = headlinesBetViewModel.competitor1Caption
    val teamAway = headlinesBetViewModel.competitor2Caption
    override val time: String?
        get() = null

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val isLive: Boolean?
        get() = liveGameModel?.gameIsLive

    override val isInPlayPaused: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInterrupted

    override val isInPlay: Boolean?
        get() = headlinesBetViewModel.getLiveData()?.isInPlay

    val betContextId = headlinesBetViewModel.betContextId
    /**
     * A missing imageId is passed on as -1.
     */
    val bgImageUrl = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    val hasStream = headlinesBetViewModel.liveStreamingCountries.hasStream()
    /**
     * 0 and 8 are Android's VISIBLE and GONE, so the stream marker shows only when hasStream is
     * true.
     */
    val hasStreamVisibility = if (hasStream) 0 else 8
    val gameScore = provideGameScore(headlinesBetViewModel.getLiveData() as? TennisSinglesMatchLiveDataModel)
    val ballPosition =
        provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED)
    /**
     * This is hidden only when the model reports UNDEFINED. With no liveGameModel the comparison
     * is false, so the layout stays visible even though ballPosition falls back to UNDEFINED.
     */
    val ballPositionLayout =
        if (liveGameModel?.ballPosition == BallPosition.UNDEFINED) 8 else 0
    val tennisCourtSurfaceDrawable: Int? =
        headlinesBetViewModel.metadata?.courtSurface?.let {
            it.mapTennisCourtSurfaceNumberToDrawable(true)
        }
    /**
     * A null isLive counts as not live. For example, not live with no stream gives 8f, and live or
     * streaming gives 4f.
     */
    val courtSurfaceMarginStart: Float =
        if (isLive == true || hasStream) 4f else 8f

    private val marketsTagList = headlinesBetViewModel.marketTags.map { it.tag }
    val marketTags: Triple<Int, Int?, Int>? =
        MatchMarketHelper.zeroOddsIfExists.invoke(marketsTagList)

    override val phaseCaption: String?
        get() = headlinesBetViewModel.getLiveData()?.phaseCaption

    override val stoppageTime: String?
        get() = null


    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * The result is true only if gameScore is non-null and matches the other's, so two rows
     * without a score never compare equal. Live models match when both are null or when
     * compareContent succeeds.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveHeadLineTennisViewModel) return false
        return TextUtils.equals(teamHome, other.teamHome) &&
                TextUtils.equals(teamAway, other.teamAway) &&
                TextUtils.equals(time, other.time) &&
                isLive == other.isLive &&
                liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                betItemModel.sameContentWith(other.betItemModel) &&
                gameScore?.compareContent(other.gameScore) == true &&
                ((liveGameModel == null && other.liveGameModel == null)
                        || (liveGameModel?.compareContent(other.liveGameModel) == true))
    }

    /**
     * Only betContextId feeds the hash, so rows for the same context share a hash whatever their
     * score or odds.
     */
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }
}
