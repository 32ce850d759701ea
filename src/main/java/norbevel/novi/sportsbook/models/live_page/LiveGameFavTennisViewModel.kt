/*
 * Builds the display state for one live tennis event in a favourites list from a
 * LiveEventsInPlayEventModel, with score behaviour delegated to scoreConformer and actions to a
 * new LiveGameActionConformer. Most fields are computed once, in declaration order, at
 * construction; the status getters near the end read liveInPlay on every access instead. equals
 * compares what the row shows, while hashCode uses only betContextId.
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
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

data class LiveGameFavTennisViewModel(val liveInPlay: LiveEventsInPlayEventModel, val currentLeague: String?,
                                      val sportId: String?, val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,
                                      val isInFavourite: Boolean = false, val isCollapsedTag: String? = null,
                                      val shouldUpdateCookie: Boolean,
                                      private val scoreConformer: LiveGameScoreTennis,
                                      val betTypeSysNames: Set<MarketTunerSysnameCaption>? = null) : LiveGameScoreTennis by scoreConformer, LiveGameAction by LiveGameActionConformer(), IGameTimeTextViewModel {

  /**
   * May be null; later fields read it null-safely, so a null model yields a GONE stream icon and
   * an UNDEFINED ball position.
   */
  private val liveGameModel: LiveGameTennis? = provideLiveGameModel(liveInPlay.liveData_2)
  override val timeAccelerationFactor: Float? = liveInPlay.liveData_2?.timeAccelerationFactor
  /**
   * Must stay above shouldRecyclerHandle, which reads it during construction; reassigning this var
   * later does not recompute that flag.
   */
  var liveBetItemModel: ArrayList<LiveBetItemWrapperModel>? = manageBetItemModelsLive(betTypeSysNames, betItemToOddsTransformation)(liveInPlay.markets) as ArrayList<LiveBetItemWrapperModel>?

  val icon = SharedSportBookRepository.getBallIcon(sportId)
  val league = currentLeague
  val hasInfo = liveInPlay.hasBetContextInfo
  val teamNames = provideTeamNamesAction(liveInPlay)
  val betContextId = liveInPlay.betContextId
  val hasStreamVisibility: Int = if (liveGameModel != null && liveGameModel.hasStream) View.VISIBLE else View.GONE
  /**
   * The safe cast passes null when the live data is not TennisSinglesMatchLiveDataModel.
   */
  val gameScore = provideGameScore((liveInPlay.liveData_2 as? TennisSinglesMatchLiveDataModel))
  val ballPosition: CurrentBallPosition = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED)
  val tennisCourtSurfaceDrawable = liveInPlay.metadata?.courtSurface?.mapTennisCourtSurfaceNumberToDrawable()

  /**
   * The getter ignores the backing field, so reads always return 0 whatever is assigned.
   */
  override var elapsedDate = 0L
    get() = 0L
  override var stoppageMatchColor: Int? = R.color.colorStoppageTime

  fun getFavouritesImg() = if (!isInFavourite) R.drawable.ic_off_favourites else R.drawable.ic_on_favourites
  fun getButtonVisibility() = if (isCollapsedTag == null) View.VISIBLE else View.GONE
  fun getWebViewVisibility() = if (isCollapsedTag == null) View.GONE else View.VISIBLE

  /**
   * Computed on first access only, then reused for this instance.
   */
  val urlFrame: String? by lazy {
    SportBookStorage.url(Pair(betContextId.toString(), true))
  }
  // More than one market, or a single market with more than three odds
  val shouldRecyclerHandle: Boolean = liveBetItemModel?.takeIf { it.size > 1 }?.let { true } ?: liveBetItemModel?.firstOrNull()?.betItemModel?.let {
    it.size > 3
  } ?: false

  /**
   * A null liveBetItemModel or gameScore on this side makes the result false, even against an
   * identical instance. liveGameModel counts as equal when both are null. time is always null, so
   * that check always passes.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is LiveGameFavTennisViewModel) return false
    return (TextUtils.equals(teamNames.first, other.teamNames.first) &&
            TextUtils.equals(teamNames.second, other.teamNames.second) &&
            TextUtils.equals(time, other.time) &&
            isLive == other.isLive &&
            liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive &&
            isInFavourite == other.isInFavourite &&
            isCollapsedTag == other.isCollapsedTag &&
            shouldUpdateCookie == other.shouldUpdateCookie &&
            liveBetItemModel?.sameContentWith(other.liveBetItemModel
                    ?: emptyList()) == true &&
            gameScore?.compareContent(other.gameScore) == true &&
            ((liveGameModel == null && other.liveGameModel == null) || liveGameModel?.compareContent(other.liveGameModel) ?: false))
  }

  /**
   * Depends only on betContextId; a null id hashes to 0.
   */
  override fun hashCode(): Int {
    return betContextId
            ?.hashCode()
            ?: 0
  }

  /**
   * These getters are not cached, so they follow the current liveInPlay and liveGameModel values.
   */
  override val gameType: GameType?
    get() = liveGameModel?.gameType
  override val time: String?
    get() = null
  override val isLive: Boolean?
    get() = liveGameModel?.gameIsLive
  override val isInPlayPaused: Boolean?
    get() = liveInPlay.liveData_2?.isInPlayPaused
  override val isInterrupted: Boolean?
    get() = liveInPlay.liveData_2?.isInterrupted
  override val isInPlay: Boolean?
    get() = liveInPlay.liveData_2?.isInPlay
  override val phaseCaption: String?
    get() = liveInPlay.liveData_2?.phaseCaption
  /**
   * Like time, always null for tennis.
   */
  override val stoppageTime: String?
    get() = null

}
