/*
 * Turns one live in-play event into the display state of a favourite live-game row: visibilities,
 * icons, score, team names and bet-item rows. Game-specific conversions go through the delegated
 * scoreConformer, which first builds a LiveGameModel from the event's live data. Most fields are
 * derived from that model once, at construction, while the status getters reread the event on each
 * access. equals compares this display state, and urlFrame is fetched only when first read.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.utils.manageBetItemModelsLive

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameFavViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isCollapsedTag: String? = null,
    val shouldUpdateCookie: Boolean,
    private val scoreConformer: LiveGameScoreDefault,
    val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null,
) : LiveGameScoreDefault by scoreConformer,
    IGameTimeTextViewModel,
    LiveGameAction by LiveGameActionConformer() {
    /**
     * Must stay declared before every property that reads it, because Kotlin runs initializers in
     * declaration order and later ones would otherwise see null; it is also null when the
     * conformer yields no model.
     */
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(liveInPlay.liveData_2)
    override val timeAccelerationFactor = liveInPlay.liveData_2?.timeAccelerationFactor

    /**
     * Captured once at construction, unlike the status getters below, which read liveData_2 afresh
     * on each access.
     */
    override val time = liveGameModel?.gameInfo
    override val isLive: Boolean?
        get() = liveInPlay.liveData_2?.isLive
    override val isInPlayPaused: Boolean?
        get() = liveInPlay.liveData_2?.isInPlayPaused
    override val isInterrupted: Boolean?
        get() = liveInPlay.liveData_2?.isInterrupted
    override val isInPlay: Boolean?
        get() = liveInPlay.liveData_2?.isInPlay
    override val phaseCaption: String?
        get() = liveInPlay.liveData_2?.phaseCaption

    val favouritesImg: Int
        get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites

    private val hasInfo: Boolean = liveInPlay.hasBetContextInfo

    /**
     * Always the opposite of webViewVisibility: a null tag shows the button and hides the web
     * view, and any non-null tag does the reverse.
     */
    val buttonVisibility: Int = if (isCollapsedTag == null) VISIBLE else GONE

    val webViewVisibility: Int = if (isCollapsedTag == null) GONE else VISIBLE

    /**
     * Built by applying the function returned from manageBetItemModelsLive, configured with
     * betTypeSysNames and the odds transformation, to the event's markets.
     */
    var liveBetItemModel: ArrayList<LiveBetItemWrapperModel>? =
        manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation)(liveInPlay.markets) as ArrayList<LiveBetItemWrapperModel>?

    val icon: Int = SharedSportBookRepository.getBallIcon(sportId)

    val league: String? = currentLeague

    val teamNames: Pair<String?, String?> = provideTeamNamesAction(liveInPlay)

    val betContextId = liveInPlay.betContextId

    val cards = provideCardsVisibility(liveGameModel)

    val hasStreamVisibility: Int = if (liveGameModel?.hasStream == true) VISIBLE else GONE

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    val scoreHomeAway: Pair<String?, String?> = provideGameScore(liveGameModel)

    var scored: ScoreTeam? = null

    val goalVisibility: Pair<Int, Int> = when (scored) {
        ScoreTeam.HOME -> Pair(VISIBLE, GONE)
        ScoreTeam.AWAY -> Pair(GONE, VISIBLE)
        null -> Pair(GONE, GONE)
    }

    /**
     * A missing model or ball position falls back to BallPosition.UNDEFINED, and sportId is passed
     * as the tag.
     */
    val ballPositionVisibility: CurrentBallPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)

    /**
     * Computed on first read and then cached; the key pairs the string form of the bet context id
     * with true.
     */
    val urlFrame: String? by lazy {
        SportBookStorage.url.invoke(betContextId.toString() to true)
    }

    // True when there is more than one market or the first market has more than three odds
    val shouldRecyclerHandle: Boolean = if (liveBetItemModel?.size?.compareTo(1) == 1) true
    else liveBetItemModel?.firstOrNull()?.betItemModel?.size?.compareTo(3) == 1

    /**
     * Zero when there is no live game model.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L

    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Equal only when every listed display field matches. Bet items compare by content, and a null
     * list on the other side counts as empty, but a null list on this side makes the result false.
     * Live game models match when both are null or compareContent returns true. betContextId is
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        other as? LiveGameFavViewModel ?: return false
        return if (
            TextUtils.equals(teamNames.first, other.teamNames.first) && TextUtils.equals(teamNames.second, other.teamNames.second) &&
            scoreHomeAway == other.scoreHomeAway && time.equals(other.time) &&
            isLive == other.isLive && isInFavourite == other.isInFavourite &&
            isCollapsedTag == other.isCollapsedTag && ballPositionVisibility == other.ballPositionVisibility &&
            liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
            goalVisibility == other.goalVisibility && shouldUpdateCookie == other.shouldUpdateCookie &&
            league.equals(other.league) && liveBetItemModel?.sameContentWith(other.liveBetItemModel ?: emptyList()) == true &&
            (liveGameModel == null && other.liveGameModel == null ||
                    liveGameModel?.compareContent(other.liveGameModel) == true)
        ) true else false
    }

    override fun hashCode(): Int {
        // Uses only betContextId, with 0 when it is null.
        return betContextId?.hashCode() ?: 0
    }
}
