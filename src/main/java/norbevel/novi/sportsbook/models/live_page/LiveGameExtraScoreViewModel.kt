/*
 * Turns one live in-play event into the display state for a live game row, with odds, score, team
 * names, icons and visibility flags. Most values are derived once, at construction, from
 * liveData_2 and markets. The game-state getters then read the derived live game model for the
 * time display. The theme colours and drawables switch on isInLivePageFragment. Score-board calls
 * go to scoreConformer, and action calls go to a new LiveGameActionConformer. Equality compares
 * the shown content, while the hash uses only betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.utils.manageBetItemModelsLive

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameExtraScoreViewModel(
        val liveInPlay: LiveEventsInPlayEventModel,
        val currentLeague: String?,
        val sportId: String?,
        val isLastGameOfLeague: Boolean = false,
        val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
        val isInFavourite: Boolean = false,
        val isLastLeague: Boolean = false,
        private val scoreConformer: LiveGameExtraScoreBoard,
        val isInLivePageFragment: Boolean,
        val imageRegionId: Int?,
        val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
) :
        LiveGameExtraScoreBoard by scoreConformer,
        LiveGameAction by LiveGameActionConformer(),
        IGameTimeTextViewModel,
        HotRightNowViewModelTheme {

    /**
     * Null when the event has no liveData_2, and then every game-state getter below returns null.
     */
    private val liveGameModel = provideLiveGameModel(liveInPlay.liveData_2)

    override val timeAccelerationFactor: Float? = liveInPlay.liveData_2?.timeAccelerationFactor

    val scoreHomeAway = provideGameScore(liveInPlay.liveData_2)

    private val gameInfoTime = liveGameModel?.gameInfo

    private val hasInfo = liveInPlay.hasBetContextInfo

    /**
     * Groups the event's markets into odds rows, narrowed by betTypeSysNames when that set is
     * given.
     */
    var liveBetItemModel = manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation).invoke(liveInPlay.markets)

    val league = currentLeague

    val icon = SharedSportBookRepository.getFilterIcon(sportId)

    /**
     * Without an image region the URL is empty rather than null.
     */
    @Suppress("USELESS_ELVIS")
    val iconUrl =
            if (null == imageRegionId) ""
            else imageRegionId?.let { SportsUtils.getImageUrl(it) } ?: ""

    val teamNames = provideTeamNamesAction(liveInPlay)

    @get:DrawableRes
    val favouritesImg: Int get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites


    val betContextId = liveInPlay.betContextId

    override val time: String? get() = gameInfoTime

    override val gameType: GameType? get() = liveGameModel?.gameType

    override val isLive: Boolean get() = liveInPlay.isLive

    override val isInPlayPaused: Boolean? get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean? get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean? get() = liveGameModel?.isInPlay

    override val phaseCaption: String? get() = liveGameModel?.phaseCaption

    override val stoppageTime: String? get() = liveGameModel?.stoppageTime


    /**
     * On the live page this is a drawable resource, and elsewhere it is a colour resource.
     */
    @get:DrawableRes
    override val backgroundColor: Int get() = if (isInLivePageFragment) R.drawable.hot_right_now_bg else R.color.colorPrimaryGreyLight

    @get:ColorRes
    override val textOddsColor: Int get() = if (isInLivePageFragment) R.color.colorWhiteOpacity else R.color.odd_view_price_brighter

    override val favouriteImgVisibility: Int get() = if (isInLivePageFragment) View.VISIBLE else View.GONE


    val hasStreamVisibility = if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
    var scored: ScoreTeam? = null

    /**
     * The first value of the pair is for the home team, the second for the away team.
     */
    val goalVisibility = when (scored) {
        ScoreTeam.HOME -> View.VISIBLE to View.GONE
        ScoreTeam.AWAY -> View.GONE to View.VISIBLE
        null -> View.GONE to View.GONE
    }

    val ballPositionVisibility = provideBallPosition(liveGameModel?.ballPosition
            ?: BallPosition.UNDEFINED, sportId)

    /**
     * Only UNDEFINED hides the layout, so a null position (no live game model) shows it.
     */
    val ballPositionLayout = when (liveGameModel?.ballPosition) {
        BallPosition.UNDEFINED -> View.GONE
        else -> View.VISIBLE
    }


    /**
     * The last game of the last league gets 16, the last game of any other league gets 12, and
     * every other game gets 1.
     */
    val marginBottom = when {
        isLastLeague && isLastGameOfLeague -> 16f
        isLastGameOfLeague -> 12f
        else -> 1f
    }

    /**
     * Elvis binds tighter than >, so this is true for more than one odds group, or when the first
     * group has more than 3 items (4 gives true, 3 gives false).
     */
    val shouldRecyclerHandle =
            liveBetItemModel.let { it != null && it.size > 1 || it?.firstOrNull()?.betItemModel?.size ?: 0 > 3 }

    /**
     * Falls back to 0 when there is no live game model.
     */
    override var elapsedDate = liveGameModel?.elapsedDate ?: 0L

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Uses only betContextId, while equals compares shown fields and never betContextId.
     */
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }

    /**
     * Elvis binds tighter than &&, so a null liveBetItemModel makes the result false even when the
     * other side also has none.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameExtraScoreViewModel) return false

        return TextUtils.equals(teamNames.first, other.teamNames.first)
                && TextUtils.equals(teamNames.second, other.teamNames.second)
                && (scoreHomeAway == other.scoreHomeAway)
                && TextUtils.equals(time, other.time)
                && isLive == other.isLive
                && isInFavourite == other.isInFavourite
                && ballPositionVisibility == other.ballPositionVisibility
                && liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
                && goalVisibility == other.goalVisibility
                && TextUtils.equals(league, other.league)
                && liveBetItemModel?.sameContentWith(other.liveBetItemModel
                ?: emptyList())
                ?: false
                && (liveGameModel == null && other.liveGameModel == null
                || liveGameModel == other.liveGameModel)
    }
}
