/*
 * Turns one live in-play event into display state for a favourites list row: team names, score,
 * clock, stream, ball-position and goal indicators, bet-item wrappers and collapse-dependent
 * visibilities. Score, ball position and the extra-score live model come from the injected
 * scoreboard delegate, and team names from the action delegate. Most values are computed once
 * during construction from the private live game model. equals compares these derived values so
 * two rows can be checked for differing content.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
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

class LiveGameExtraFavViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isCollapsedTag: String? = null,
    val shouldUpdateCookie: Boolean,
    private val scoreConformer: LiveGameExtraScoreBoard,
    val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
) : LiveGameExtraScoreBoard by scoreConformer,
    LiveGameAction by LiveGameActionConformer(), IGameTimeTextViewModel {

    var scored: ScoreTeam? = null

    /**
     * Declared ahead of elapsedDate, gameInfoTime and ballPositionVisibility because their
     * initializers read it and Kotlin runs property initializers in order.
     */
    private val liveGameModel: LiveGameModelExtraScore? =
        provideLiveGameModel(liveInPlay.liveData_2)

    override val timeAccelerationFactor: Float? = liveInPlay.liveData_2?.timeAccelerationFactor

    /**
     * Falls back to 0 when the event has no live game model.
     */
    override var elapsedDate: Long = this.liveGameModel?.elapsedDate ?: 0

    val scoreHomeAway: DoubleGameScore? = provideGameScore(liveInPlay.liveData_2)

    private val gameInfoTime: String? = this.liveGameModel?.gameInfo


    private val hasInfo = liveInPlay.hasBetContextInfo

    /**
     * manageBetItemModelsLive returns a function that is applied to the event's markets, and the
     * result is cast to a nullable ArrayList.
     */
    var liveBetItemModel = manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation)(liveInPlay.markets) as ArrayList<LiveBetItemWrapperModel>?

    val icon: Int = SharedSportBookRepository.getBallIcon(sportId)

    val league = currentLeague

    /**
     * Supplied by the LiveGameAction delegate; equals compares both names of the pair null-safely.
     */
    val teamNames = provideTeamNamesAction(liveInPlay)

    val betContextId = liveInPlay.betContextId

    val hasStreamVisibility = if (this.liveGameModel?.hasStream == true) View.VISIBLE else View.GONE

    val favouritesImg = if (!this.isInFavourite) R.drawable.ic_off_favourites else
        R.drawable.ic_on_favourites

    /**
     * The first value is the home goal indicator and the second the away one; a null score hides
     * both.
     */
    val goalVisibility = when (scored) {
        null -> Pair(GONE, GONE)
        ScoreTeam.HOME -> Pair(VISIBLE, GONE)
        ScoreTeam.AWAY -> Pair(GONE, VISIBLE)
    }

    /**
     * A missing live model or ball position becomes BallPosition.UNDEFINED, and the sport id is
     * passed along as the tag.
     */
    val ballPositionVisibility: CurrentBallPosition =
        provideBallPosition(this.liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)

    /**
     * A null collapse tag shows the button and hides the web view; any non-null tag does the
     * reverse.
     */
    val buttonVisibility = if (isCollapsedTag == null) VISIBLE else GONE

    val webViewVisibility = if (isCollapsedTag == null) GONE else VISIBLE

    /**
     * Built on first access from the bet context id as a string, paired with true.
     */
    val urlFrame by lazy {
        SportBookStorage.url(Pair(betContextId.toString(), true))
    }

    // More than one market, or a single market with more than three odds
    val shouldRecyclerHandle: Boolean = (this.liveBetItemModel?.size ?: 0) > 1 ||
        this.liveBetItemModel?.firstOrNull()?.betItemModel?.let { it.size > 3 } ?: false

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val time: String? get() = gameInfoTime

    override val gameType: GameType?
        get() = this.liveGameModel?.gameType

    override val isLive: Boolean?
        get() = liveInPlay.isLive

    override val isInPlayPaused: Boolean?
        get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean?
        get() = liveGameModel?.isInPlay

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    override val stoppageTime: String?
        get() = liveGameModel?.stoppageTime


    /**
     * Compares what the row displays (names, score, time, live state, favourite flag, collapse
     * tag, ball position, goal indicators, league, bet items and the live model) and leaves
     * betContextId out.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameExtraFavViewModel) {
            return false
        }
        return Pair(TextUtils.equals(teamNames.first, other.teamNames.first),
            TextUtils.equals(teamNames.second, other.teamNames.second)).let {
            // If this side's bet-item list is null the result is false; a null list on the other
            // side is compared as an empty list.
            return@let it.first && it.second &&
                    scoreHomeAway == other.scoreHomeAway &&
                    TextUtils.equals(time, other.time) &&
                    this.isLive == other.isLive &&
                    isInFavourite == other.isInFavourite &&
                    this.isCollapsedTag == other.isCollapsedTag &&
                    this.ballPositionVisibility == other.ballPositionVisibility &&
                    this.liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                    shouldUpdateCookie == other.shouldUpdateCookie &&
                    goalVisibility == other.goalVisibility &&
                    TextUtils.equals(league, other.league) &&
                    liveBetItemModel?.sameContentWith(other.liveBetItemModel ?: emptyList())
                        ?: false && let {
                // Two null live models count as equal; otherwise the models must be equal.
                if ((this.liveGameModel == null && other.liveGameModel == null) || (this.liveGameModel == other.liveGameModel)) {
                    true
                } else {
                    false
                }
            }

        }
    }

    /**
     * The hash depends only on betContextId.
     */
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }

}
