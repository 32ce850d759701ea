/*
 * Wraps one live in-play event as a bindable list row, turning the event, its parsed live data and
 * the constructor flags into display values such as team names, score, visibility flags, odds rows
 * and theme resources. Score-related members come from the supplied scoreConformer by delegation,
 * and actions from a new LiveGameActionConformer made for each instance. Plain properties are
 * computed once, in declaration order, during construction, while getters such as time,
 * phaseCaption and the theme values are read on each access. equals compares displayed content,
 * while hashCode uses only betContextId.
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
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.utils.manageBetItemModelsLive
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 * A wrapper class for a single eventLiveData item
 * from live sports list, to be delivered
 * in a view with binding
 */
data class LiveGameViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val isLastGameOfLeague: Boolean = false,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isLastGameInSports: Boolean = false,
    private val scoreConformer: LiveGameScoreDefault,
    val isInLivePageFragment: Boolean,
    val regionImageId: Int?,
    val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
) : LiveGameScoreDefault by scoreConformer, LiveGameAction by LiveGameActionConformer(), IGameTimeTextViewModel,
    HotRightNowViewModelTheme {

    var scored: ScoreTeam? = null

    /// parsed live data info
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(liveInPlay.liveData_2)

    /**
     * Read from the raw live data rather than the parsed model, so it is null whenever liveData_2
     * is null.
     */
    override val timeAccelerationFactor: Float? = liveInPlay.liveData_2?.timeAccelerationFactor
    private val gameInfoTime = liveGameModel?.gameInfo

    private val hasInfo: Boolean = liveInPlay.hasBetContextInfo

    /// parsed and ready to be displayed odds and their titles
    var liveBetItemModel = liveInPlay.markets.run(manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation))
    val icon = SharedSportBookRepository.getFilterIcon(sportId)

    /**
     * Falls back to an empty string both when no region image id is given and when the URL lookup
     * returns null.
     */
    val iconUrl: String = if(regionImageId != null)  SportsUtils.getImageUrl(regionImageId) ?: "" else ""

    /// line 1
    val league = currentLeague
    /**
     * Each line-group comment marks the row of the item layout that these values feed.
     */
    val teamNames = provideTeamNamesAction(liveInPlay)

    /// line 2
    val betContextId = liveInPlay.betContextId
    val cards = provideCardsVisibility(liveGameModel)

    /**
     * VISIBLE only when a parsed model exists and reports a stream; a null model gives GONE.
     */
    val hasStreamVisibility = if (liveGameModel?.hasStream == true) VISIBLE else GONE
    val scoreHomeAway = provideGameScore(liveGameModel)
    /**
     * Returns gameInfoTime, captured from the parsed model at construction, so it does not follow
     * later changes.
     */
    override val time get() = gameInfoTime

    /**
     * Evaluated once at construction, when scored is still null, so assigning scored afterwards
     * does not change this pair.
     */
    val goalVisibility = when (scored) {
        null -> (GONE to GONE)
        ScoreTeam.HOME -> (VISIBLE to GONE)
        ScoreTeam.AWAY -> (GONE to VISIBLE)
    }

    val favouritesImg get() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites

    /// score fields
    override val gameType get() = liveGameModel?.gameType
    override val isLive get() = liveInPlay.isLive
    override val isInPlayPaused get() = liveInPlay.liveData_2?.isInPlayPaused
    override val isInterrupted get() = liveInPlay.liveData_2?.isInterrupted
    override val isInPlay get() = liveInPlay.liveData_2?.isInPlay

    //// line 3  and its conditions
    override val phaseCaption get() = phaseCaption()

    override val stoppageTime get() = liveGameModel?.stoppageTime


    /**
     * With elapsedDate 0 the caption is shown alone; with a positive elapsedDate it becomes the
     * caption, a dash, then the elapsed text, and since elapsedDate is a var this is rebuilt on
     * each read.
     */
    private fun phaseCaption(): String? =
        if (elapsedDate <= 0L) liveInPlay.liveData_2?.phaseCaption
        else "${this.liveInPlay.liveData_2?.phaseCaption}-${elapsedDate.getElapsedAsString()}"


    /**
     * A missing parsed model is treated as an undefined ball position before asking the helper.
     */
    val ballPositionVisibility = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)
    /**
     * 0 and 8 are the View VISIBLE and GONE values; a null model gives null here, which differs
     * from UNDEFINED and so yields 0.
     */
    val ballPositionLayout: Int = if (liveGameModel?.ballPosition != BallPosition.UNDEFINED) 0 else 8

    /**
     * For example, the last game of the last league gets 16, the last game of any other league
     * gets 12, and every other row gets 1.
     */
    val marginBottom = when {
        isLastGameInSports && isLastGameOfLeague -> 16f
        isLastGameOfLeague -> 12f
        else -> 1f
    }

    /**
     * ui theme
     */
    override val backgroundColor: Int
        get() = if (isInLivePageFragment)
            /**
             * Rows inside the live page fragment use the hot-right-now background, and elsewhere
             * they use the light grey colour.
             */
            R.drawable.hot_right_now_bg
        else
            R.color.colorPrimaryGreyLight

    override val textOddsColor: Int
        get() = if (isInLivePageFragment)
            R.color.colorWhiteOpacity
        else
            R.color.odd_view_price_brighter

    override val favouriteImgVisibility: Int
        get() = if (isInLivePageFragment)
            VISIBLE
        else
            GONE


    ///=============///
    //  Linked Data
    ///=============///

    /**
     * kero id from api
     */
    val keroId = provideLiveGameModel(liveInPlay.liveData_2)?.keroId
    /**
     * Computed on first access from keroId, which comes from a second parse of the same live data.
     */
    val keroVisibility by lazy { if (keroId != null) VISIBLE else GONE }


    ///=====================///
    //  RecyclerView Changes
    ///=====================///

    val shouldRecyclerHandle = liveBetItemModel?.size ?: 0 > 1 ||
            liveBetItemModel?.firstOrNull()?.betItemModel?.size ?: 0 > 3


    ///======================///
    /// Expire UI inputs
    ///======================///
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0
    /**
     * A var, so the delegated score behaviour or binding can replace the stoppage colour after
     * construction.
     */
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime


    ///========================///
    /// Equility Check
    ///========================///

    override fun equals(other: Any?): Boolean {

        // Any other type, including null, is never equal.
        if (other !is LiveGameViewModel) return false

        // Compares only displayed content so list diffing can spot row changes, but elapsedDate
        // and phaseCaption are not part of it; a null liveBetItemModel on this side always gives
        // false.
        return TextUtils.equals(teamNames.first, other.teamNames.first) &&
                TextUtils.equals(teamNames.second, other.teamNames.second) &&
                scoreHomeAway == other.scoreHomeAway &&
                TextUtils.equals(time, other.time) &&
                isLive == other.isLive &&
                isInFavourite == other.isInFavourite &&
                ballPositionVisibility == other.ballPositionVisibility &&
                liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
                goalVisibility == other.goalVisibility &&
                TextUtils.equals(league, other.league) &&
                this.liveBetItemModel?.sameContentWith(other.liveBetItemModel ?: listOf()) ?: false &&
                ((liveGameModel == null && other.liveGameModel == null) ||
                        (liveGameModel != null && liveGameModel.compareContent(other.liveGameModel)))
    }

    /**
     * A null betContextId hashes to 0.
     */
    override fun hashCode(): Int = betContextId?.hashCode() ?: 0
}
