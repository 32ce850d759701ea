/*
 * Builds the display state for one live tennis event row from a LiveEventsInPlayEventModel:
 * stream, ball, score, bet item, margin and colour values are all computed once while the object
 * is constructed. Score and ball mapping come from the injected LiveGameScoreTennis by delegation,
 * and other actions come from a LiveGameActionConformer created per instance. The equals method
 * compares displayed content, while hashCode uses only betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.utils.manageBetItemModelsLive

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameTennisViewModel(
    val liveInPlay: LiveEventsInPlayEventModel,
    val currentLeague: String?,
    val sportId: String?,
    val isLastGameOfLeague: Boolean = false,
    val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
    val isInFavourite: Boolean = false,
    val isLastLeague: Boolean = false,
    private val scoreConformer: LiveGameScoreTennis,
    val isInLivePageFragment: Boolean,
    val regionImageId:Int?,
    val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
) : LiveGameScoreTennis by scoreConformer, LiveGameAction by LiveGameActionConformer(),
    IGameTimeTextViewModel,
    HotRightNowViewModelTheme {

    /**
     * The getter always returns 0L, whatever value was assigned.
     */
    override var elapsedDate: Long = 0
        get() = 0L

    /**
     * Properties initialize in declaration order, so this must stay above hasStreamVisibility,
     * ballPosition and ballPositionLayout, which read it during construction. It is null when the
     * live data is not a TennisSinglesMatchLiveDataModel.
     */
    private val liveGameModel = provideLiveGameModel(liveInPlay.liveData_2)

    override val timeAccelerationFactor = liveInPlay.liveData_2?.timeAccelerationFactor

    /**
     * Bet items come from applying the function returned by manageBetItemModelsLive to the event's
     * markets. A null result stays null through the nullable cast.
     */
    var liveBetItemModel: ArrayList<LiveBetItemWrapperModel>? =
        manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation).invoke(
            liveInPlay.markets
        ) as ArrayList<LiveBetItemWrapperModel>?

    val icon = SharedSportBookRepository.getBallIcon(this.sportId)

    /**
     * Falls back to an empty string when there is no region image id or no URL is found for it.
     */
    val iconUrl= regionImageId?.let { SportsUtils.getImageUrl(it)?:""} ?:""

    val league = currentLeague

    val hasInfo = liveInPlay.hasBetContextInfo

    val teamNames = provideTeamNamesAction(liveInPlay)

    override val time: String?
        get() = null

    val betContextId = liveInPlay.betContextId

    /**
     * Only an explicit true shows the stream icon; a null model or a null hasStream hides it.
     */
    val hasStreamVisibility = if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
    override val gameType: GameType?
        get() = liveGameModel?.gameType
    override val isLive: Boolean?
        get() = liveGameModel?.gameIsLive
    override val isInPlayPaused: Boolean?
        get() = liveInPlay.liveData_2?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = liveInPlay.liveData_2?.isInterrupted

    override val stoppageTime: String?
        get() = null

    override val isInPlay: Boolean?
        get() = liveInPlay.liveData_2?.isInPlay

    override val phaseCaption: String?
        get() = liveInPlay.liveData_2?.phaseCaption

    /**
     * The safe cast gives a null score for any live data that is not tennis singles.
     */
    val gameScore = provideGameScore(liveInPlay.liveData_2 as? TennisSinglesMatchLiveDataModel)

    val favouritesImg: Int
        get() {
            return if (!isInFavourite) {
                R.drawable.ic_off_favourites
            } else {
                R.drawable.ic_on_favourites
            }
        }

    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * With no model, the ball position falls back to BallPosition.UNDEFINED.
     */
    val ballPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED)

    /**
     * When liveGameModel is null, its ball position is null, which is not UNDEFINED, so the layout
     * stays VISIBLE.
     */
    val ballPositionLayout =
        if (liveGameModel?.ballPosition != BallPosition.UNDEFINED) View.VISIBLE else View.GONE

    /**
     * For example, the last game of a league that is not the last league gets 12f, and
     * isLastLeague alone gives 1f.
     */
    val marginBottom = when {
        //the last game of the last league gets the biggest bottom margin
        isLastLeague && isLastGameOfLeague -> 16.0f
        isLastGameOfLeague -> 12.0f
        else -> 1.0f
    }

    /** Drawable for the tennis court surface, if the event has one */
    val tennisCourtDrawable = this.liveInPlay.metadata?.courtSurface?.let {
        it.mapTennisCourtSurfaceNumberToDrawable()
    }

    override val backgroundColor: Int
        get() = if (isInLivePageFragment) R.drawable.hot_right_now_bg else R.color.colorPrimaryGreyLight
    override val textOddsColor: Int
        get() = if (isInLivePageFragment) R.color.colorWhiteOpacity else R.color.odd_view_price_brighter
    override val favouriteImgVisibility: Int
        get() = if (isInLivePageFragment) View.VISIBLE else View.GONE

    /**
     * True when there are several wrappers or the first holds more than three bet items. For
     * example, one wrapper with 4 items gives true, with 3 gives false, and a null list gives
     * false.
     */
    val shouldRecyclerHandle =
        liveBetItemModel?.let { it.size > 1 || (it.firstOrNull()?.betItemModel?.size ?: 0) > 3 }
            ?: false

    /**
     * Returns false whenever this gameScore or this liveBetItemModel is null. A null list on the
     * other object is compared as empty, and two null live models count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveGameTennisViewModel) return false
        return TextUtils.equals(this.teamNames.first, other.teamNames.first)
                && TextUtils.equals(this.teamNames.second, other.teamNames.second)
                && TextUtils.equals(this.time, other.time)
                && this.isLive == other.isLive
                && this.liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
                && this.isInFavourite == other.isInFavourite
                && this.gameScore != null && this.gameScore.compareContent(other.gameScore)
                && this.liveBetItemModel?.sameContentWith(other.liveBetItemModel ?: listOf()) == true
                && (this.liveGameModel == null && other.liveGameModel == null
                || this.liveGameModel?.compareContent(other.liveGameModel) == true)
    }

    /**
     * A null betContextId hashes to 0.
     */
    override fun hashCode(): Int {
        return this.betContextId?.hashCode() ?: 0
    }


}
