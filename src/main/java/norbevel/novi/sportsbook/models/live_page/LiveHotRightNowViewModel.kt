/*
 * Turns one live highlight bet event into a row model. The live game model is built once at
 * construction from the event's liveData_2, using the injected scoreConformer. Score, ball
 * position and stream visibility are derived from that model and then stay fixed. Equality
 * compares this displayed content, while the hash uses only the bet context id.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsHighlightsBetViewModel

/**
 * Score behaviour goes to the passed scoreConformer, while each instance creates its own
 * LiveGameActionConformer for the action members.
 */
data class LiveHotRightNowViewModel(

        val liveEventsHighlightsBetViewModel: LiveEventsHighlightsBetViewModel,

        val liveLeague: String?, val sportId: String?,

        val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel,

        val scoreConformer: LiveGameScoreDefault, )

    : LiveGameScoreDefault by scoreConformer, LiveGameAction by LiveGameActionConformer(),
        IGameTimeTextViewModel {

    /**
     * These getters read the stored liveGameModel on each access, so they are null whenever it is
     * null.
     */
    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val time: String?
        get() = liveGameModel?.gameInfo

    override val isLive: Boolean? get() = liveEventsHighlightsBetViewModel.event?.isLive

    override val isInPlayPaused: Boolean? get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean? get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean? get() = liveGameModel?.isInPlay

    override val phaseCaption: String? get() = liveGameModel?.phaseCaption

    /**
     * Unlike its neighbours, this is stored once and read straight from the event's live data
     * rather than from liveGameModel.
     */
    override val timeAccelerationFactor = liveEventsHighlightsBetViewModel.event?.liveData_2?.timeAccelerationFactor


    override val stoppageTime: String? get() = liveGameModel?.stoppageTime

    /**
     * Mutable, and starts as a colour resource id rather than a resolved colour value.
     */
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    /**
     * Properties initialise in source order, and the fields below read this value during
     * construction, so they would see null if it were moved beneath them.
     */
    private val liveGameModel: LiveGameModel? = provideLiveGameModel(liveEventsHighlightsBetViewModel.event?.liveData_2)

    /**
     * Forwards to scoreConformer, the same target the class delegation already uses.
     */
    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel? {
        return scoreConformer.provideLiveGameModel(eventLiveData)
    }

    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition {
        return scoreConformer.provideBallPosition(data, tag)
    }

    override fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText {
        return scoreConformer.provideCardsVisibility(data)
    }

    override fun provideGameScore(data: LiveGameModel?) = scoreConformer.provideGameScore(data)

    val betContextId: Int? = liveEventsHighlightsBetViewModel.event?.betContextId

    val teamNames = provideTeamNamesAction(liveEventsHighlightsBetViewModel.event)

    val icon = SharedSportBookRepository.getFilterIcon(liveEventsHighlightsBetViewModel.eventSysname)

    val sportTag: String? = sportId

    /**
     * Only the first market's bet items become odds, and a missing event, market or item list
     * yields null.
     */
    val betItemModel =
            liveEventsHighlightsBetViewModel.event?.markets?.firstOrNull()?.betItems?.map { betItemToOddsTransformation(it) }

    val streamVisibility: Int = provideStreamVisibility(liveGameModel)

    val scoreHomeAway: Pair<String?, String?> = provideGameScore(liveGameModel)

    val league: String? = liveLeague

    /**
     * Events without a ball position fall back to BallPosition.UNDEFINED, and sportId is passed as
     * the tag.
     */
    val ballPositionVisibility = provideBallPosition(liveGameModel?.ballPosition ?: BallPosition.UNDEFINED, sportId)

    /**
     * Zero when there is no live game model.
     */
    override var elapsedDate: Long = liveGameModel?.elapsedDate ?: 0L


    /**
     * Compares only what the row shows, and sportId is not part of it. TextUtils.equals treats two
     * null strings as equal. Two null live game models match, but a null one never matches a
     * present one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LiveHotRightNowViewModel) {
            val otherNames = other.teamNames
            return TextUtils.equals(teamNames.first, otherNames.first)
                    && TextUtils.equals(teamNames.second, otherNames.second)
                    && scoreHomeAway == other.scoreHomeAway
                    && TextUtils.equals(time, other.time)
                    && isLive == other.isLive
                    && ballPositionVisibility == other.ballPositionVisibility
                    && liveGameModel?.gameIsLive == other.liveGameModel?.gameIsLive
                    && TextUtils.equals(liveLeague, other.liveLeague)
                    && (betItemModel?.let { oldOdd ->
                oldOdd.sameContentWith(other.betItemModel
                        ?: emptyList())
            }
                    ?: false)
                    && (liveGameModel?.compareContent(other.liveGameModel) ?: (other.liveGameModel == null))
        } else {
            false
        }
    }

    /**
     * A null betContextId hashes to 0.
     */
    override fun hashCode(): Int {
        return betContextId.hashCode()
    }
}
