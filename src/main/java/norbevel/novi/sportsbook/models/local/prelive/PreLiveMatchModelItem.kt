/*
 * Builds the row model for one pre-live match in a sportsbook list from one of three source
 * shapes: a daily coupon item, a highlights item paired with its view, or a competition event.
 * Each secondary constructor first runs the all-defaults primary constructor and then fills
 * fields. Each of those three also derives team captions, wraps markets through
 * manageBetItemModels, attaches a LiveGameModel carrying stream and analytics data, and finally
 * sets shouldRecyclerHandle from the finished market list. The live-state getters read through
 * liveGameModel, and equals/hashCode are written by hand so that list diffing compares only
 * identity, timing and market content.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import norbevel.novi.sportsbook.models.live_page.mapTennisCourtSurfaceNumberToDrawable
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.handleNullOrEmptyStringForLeague
import norbevel.novi.sportsbook.utils.manageBetItemModels
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

/**
 * The suppression is needed because equals and hashCode replace the data-class versions by hand
 * and compare different field sets: hashCode uses time, market list, home and away, while equals
 * also checks eventBetContextId and isLive.
 */
@Suppress("EqualsOrHashCode")
data class PreLiveMatchModelItem(
    var eventBetContextId: Int? = null,
    var league: String? = null,
    var sportTag: String? = null,
    val teamCaption: String? = null,
    var teamHome: String? = null,
    var teamAway: String? = null,
    override var time: String? = null,
    var teamHomeVisibility: Int = View.VISIBLE,
    var teamAwayVisibility: Int = View.VISIBLE,
    var preLiveBetItemModel: ArrayList<PreLiveBetItemWrapperModel>? = null,
    var icon: Int? = null,
    var marketTags: Triple<Int, Int?, Int>? = null,
    var liveGameModel: LiveGameModel? = null,
    override var isLive: Boolean? = null,
    var hasBetContextInfo: Boolean = false,
    var tooltipText: List<String>? = null,
    var imageFlagUrl: String = "",
    var courtSurfaceForTennis: Int? = null,
    override val timeAccelerationFactor: Float? = null,
    var teamHomeImage: String? = null,
    var teamAwayImage: String? = null,
    var tournamentRoundForSpecialMatch: String? = null,
    var isLastGameOfLeague: Boolean = false,
    var shouldRecyclerHandle: Boolean = false
) : IGameTimeTextViewModel {

    /**
     * Colour resource handed to the game-time view for stoppage time; it is mutable so callers can
     * swap it.
     */
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    /**
     * The live-state flags fall back to false when no liveGameModel is attached, while gameType
     * and phaseCaption fall back to null.
     */
    override val isInPlayPaused: Boolean?
        get() = liveGameModel?.isInPlayPaused ?: false

    override val isInterrupted: Boolean?
        get() = liveGameModel?.isInterrupted ?: false

    override val isInPlay: Boolean?
        get() = liveGameModel?.isInPlay ?: false

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    /**
     * Pre-live rows carry no elapsed clock: reads always give 0 and writes are ignored.
     */
    override var elapsedDate: Long
        get() = 0L
        set(value) {}

    /**
     * Always null, so no stoppage time is ever shown for this model.
     */
    override val stoppageTime: String?
        get() = null

    /**
     * Minimal row holding only an id, a single caption placed in teamHome and a date; the away
     * team is hidden with GONE so the caption stands alone.
     */
    constructor(betContextId: Int?, teamHomeLocal: String?, date: String?) : this() {
        eventBetContextId = betContextId
        teamHome = teamHomeLocal
        time = date
        teamAwayVisibility = View.GONE
    }

    @JvmOverloads
    constructor(
        localDailyCouponItem: LocalDailyCouponItem?,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel,
        betTypeSysNames: Set<MarketTunerSysnameCaption>? = null,
        lastGameOfLeague: Boolean = false
    ) : this() {
        // The analytics pair is built only when both the item and its match id are non-null; the
        // id and the current locale's language are substituted into the link template, otherwise
        // analytics is null.
        val sportradarMatchId = localDailyCouponItem?.sportradarMatchId
        val sportarRadarMatch = if (localDailyCouponItem != null && sportradarMatchId != null)
            (localDailyCouponItem.sportradarMatchId != null) to
                "https://s5.sir.sportradar.com/examplebook/{selectedLanguage}/match/{sportradarMatchId}"
                    .replace("{selectedLanguage}", NoviAccountStorage.shared.currentLocale.language)
                    .replace("{sportradarMatchId}", sportradarMatchId.toString())
        else
            null

        // At this point liveGameModel and timeAccelerationFactor still hold the
        // primary-constructor defaults, so the live-state arguments below are taken from those
        // defaults rather than from the coupon item.
        val liveModel = LiveGameModel(
            "",
            "",
            gameType = GameType.UNDEFINED,
            hasStream = localDailyCouponItem?.liveStreamingCountries.hasStream(),
            analytics = sportarRadarMatch,
            isInPlayPaused = liveGameModel?.isInPlayPaused,
            isInterrupted = liveGameModel?.isInterrupted,
            isInPlay = liveGameModel?.isInPlay,
            phaseCaption = liveGameModel?.phaseCaption,
            timeAccelerationFactor = timeAccelerationFactor,
            keroId = liveGameModel?.keroId
        )

        // handleTeamName may return a single event caption in place of the home team; see its
        // rules below.
        val (home, away) = handleTeamName(localDailyCouponItem?.additionalCaptions)

        eventBetContextId = localDailyCouponItem?.eventBetContextId
        teamHome = home
        teamAway = away
        // Coupon rows never carry a league label, sport tag, icon or region flag.
        league = null

        // manageBetItemModels returns a function that is then applied to the markets; the cast
        // requires its result to be an ArrayList, and a null market list leaves
        // preLiveBetItemModel null.
        preLiveBetItemModel = localDailyCouponItem?.markets?.let { markets ->
            manageBetItemModels(
                betTypeSysNames,
                betItemToOddsTransformation
            )(markets) as ArrayList<PreLiveBetItemWrapperModel>
        }

        marketTags = MatchMarketHelper.matchMarket(localDailyCouponItem?.marketTags)
        liveGameModel = liveModel
        time = localDailyCouponItem?.startTime
        isLive = false
        // A missing coupon item or flag defaults to false, which also hides the tooltip through
        // tooltipVisibility.
        hasBetContextInfo = localDailyCouponItem?.hasBetContextInfo ?: false
        // The numeric surface code is turned into a drawable resource; when no surface is present
        // the field stays null.
        courtSurfaceForTennis = localDailyCouponItem?.metadata?.courtSurface?.let { courtSurface ->
            courtSurface.mapTennisCourtSurfaceNumberToDrawable()
        }
        isLastGameOfLeague = lastGameOfLeague
        // The recycler lays out several markets, or a single market with more than three odds
        shouldRecyclerHandle = (preLiveBetItemModel?.size ?: 0) > 1 ||
            (preLiveBetItemModel?.firstOrNull()?.betItemModel?.size ?: 0) > 3
    }

    /**
     * Highlights source: the first element is the event and the second is its view, whose
     * betViewKey serves as the sport tag and selects the tennis-only league and court-surface
     * handling.
     */
    @JvmOverloads
    constructor(
        pair: Pair<HighlightsBetViewItemModel?, HighlightsBetViewModel?>,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel,
        betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
    ) : this() {
        // keroId here is the event id of the first flashbets provider, or null when there are
        // none.
        val sportradarMatchId = pair.first?.sportradarMatchId
        val liveModel = LiveGameModel(
            "",
            "",
            gameType = GameType.UNDEFINED,
            hasStream = pair.first?.liveStreamingCountries.hasStream(),
            keroId = pair.first?.providers?.flashbets?.firstOrNull()?.eventId,
            analytics = if (pair.first != null && sportradarMatchId != null)
                (pair.first?.sportradarMatchId != null) to
                    "https://s5.sir.sportradar.com/examplebook/{selectedLanguage}/match/{sportradarMatchId}"
                        .replace("{selectedLanguage}", NoviAccountStorage.shared.currentLocale.language)
                        .replace("{sportradarMatchId}", sportradarMatchId.toString())
            else
                null,
            isInPlayPaused = liveGameModel?.isInPlayPaused,
            isInterrupted = liveGameModel?.isInterrupted,
            isInPlay = liveGameModel?.isInPlay,
            phaseCaption = liveGameModel?.phaseCaption,
            timeAccelerationFactor = timeAccelerationFactor
        )

        val (home, away) = handleTeamName(pair.first?.getAdditionalCaptionTypes())

        eventBetContextId = pair.first?.eventBetContextId
        teamHome = home
        teamAway = away
        sportTag = pair.second?.betViewKey
        // Both helpers return lambdas that are called at once with the event and the sport key.
        league = getTopMatchLeagueLabel()(pair.first to pair.second?.betViewKey)
        preLiveBetItemModel = pair.first?.markets?.let { markets ->
            manageBetItemModels(betTypeSysNames, betItemToOddsTransformation)(markets) as ArrayList<PreLiveBetItemWrapperModel>
        }
        icon = SharedSportBookRepository.getFilterIcon(pair.second?.betViewKey)
        // A missing region image id is passed on as 0.
        imageFlagUrl = SportsUtils.getImageUrl(pair.first?.regionImageId ?: 0)
        marketTags = MatchMarketHelper.matchMarket(pair.first?.marketTags?.map { it.tag })
        liveGameModel = liveModel
        time = pair.first?.startTime
        // Unlike the coupon constructor, isLive follows the source event and defaults to false
        // only when it is absent.
        isLive = pair.first?.isLive ?: false
        // For the recycler flag set next: one market with four odds gives true, one market with
        // three odds gives false, and two markets give true regardless of odds.
        courtSurfaceForTennis = getTopMatchTennisCourtSurface()(pair.first to pair.second?.betViewKey)
        // The recycler lays out several markets, or a single market with more than three odds
        shouldRecyclerHandle = (preLiveBetItemModel?.size ?: 0) > 1 ||
            (preLiveBetItemModel?.firstOrNull()?.betItemModel?.size ?: 0) > 3
    }

    /**
     * Competition source: besides names and markets it sets team images and the tournament round,
     * and it forwards isSpecialCompetition to manageBetItemModels.
     */
    @JvmOverloads
    constructor(
        betViewItemModel: CompetitionEventsBetViewItemModel?,
        betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel,
        betTypeSysNames: Set<MarketTunerSysnameCaption>? = null,
        isSpecialCompetition: Boolean = false
    ) : this() {
        // Missing image ids arrive as -1 and are still passed to SportsUtils.getImageUrl.
        val (homeImage, awayImage) = handleTeamsImages(betViewItemModel?.getAdditionalCaptionTypes())
        teamHomeImage = SportsUtils.getImageUrl(homeImage)
        teamAwayImage = SportsUtils.getImageUrl(awayImage)
        tournamentRoundForSpecialMatch = betViewItemModel?.metadata?.tournamentRound
        val (home, away) = handleTeamName(betViewItemModel?.getAdditionalCaptionTypes())
        val sportradarMatchId = betViewItemModel?.sportradarMatchId
        val liveModel = LiveGameModel(
            "",
            "",
            gameType = GameType.UNDEFINED,
            hasStream = betViewItemModel?.liveStreamingCountries.hasStream(),
            keroId = betViewItemModel?.providers?.flashbets?.firstOrNull()?.eventId,
            analytics = if (betViewItemModel != null && sportradarMatchId != null)
                (betViewItemModel.sportradarMatchId != null) to
                    "https://s5.sir.sportradar.com/examplebook/{selectedLanguage}/match/{sportradarMatchId}"
                        .replace("{selectedLanguage}", NoviAccountStorage.shared.currentLocale.language)
                        .replace("{sportradarMatchId}", sportradarMatchId.toString())
            else
                null,
            isInPlayPaused = liveGameModel?.isInPlayPaused,
            isInterrupted = liveGameModel?.isInterrupted,
            isInPlay = liveGameModel?.isInPlay,
            phaseCaption = liveGameModel?.phaseCaption,
            timeAccelerationFactor = timeAccelerationFactor
        )

        eventBetContextId = betViewItemModel?.eventBetContextId
        teamHome = home
        teamAway = away
        preLiveBetItemModel = betViewItemModel?.markets?.let { markets ->
            manageBetItemModels(betTypeSysNames, betItemToOddsTransformation, isSpecialCompetition)(markets) as ArrayList<PreLiveBetItemWrapperModel>
        }
        marketTags = MatchMarketHelper.matchMarket(betViewItemModel?.marketTags?.map { it.tag })
        liveGameModel = liveModel
        time = betViewItemModel?.startTime
        isLive = betViewItemModel?.isLive ?: false
        hasBetContextInfo = betViewItemModel?.hasBetContextInfo ?: false
        courtSurfaceForTennis = betViewItemModel?.metadata?.courtSurface?.let { courtSurface ->
            courtSurface.mapTennisCourtSurfaceNumberToDrawable()
        }
        // The recycler lays out several markets, or a single market with more than three odds
        shouldRecyclerHandle = (preLiveBetItemModel?.size ?: 0) > 1 ||
            (preLiveBetItemModel?.firstOrNull()?.betItemModel?.size ?: 0) > 3
    }

    /**
     * Reads both competitor image ids from the two-competitor caption, using -1 for any that is
     * absent.
     */
    private fun handleTeamsImages(
        additionalCaptions: EventCaptionTypes?
    ): Pair<Int /* home */, Int /* away */> {
        val homeImage = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: -1
        val awayImage = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: -1

        return homeImage to awayImage
    }

    /**
     * A simple caption takes precedence over competitor1 for the first value, so single-caption
     * events show that caption in teamHome. Example: simpleCaption "Final" with competitors "A"
     * and "B" gives ("Final", "B"); a simple caption whose text is null gives ("", "B"); no simple
     * caption gives ("A", "B").
     */
    private fun handleTeamName(
        additionalCaptions: EventCaptionTypes?
    ): Pair<String /* home */, String /* away */> {
        val home = additionalCaptions?.twoCompetitors?.competitor1 ?: ""
        val away = additionalCaptions?.twoCompetitors?.competitor2 ?: ""
        val caption = additionalCaptions?.simpleCaption?.let { it.caption ?: "" } ?: home

        return caption to away
    }

    /**
     * Drives the tooltip icon from hasBetContextInfo alone, independent of tooltipText.
     */
    val tooltipVisibility: Int
        get() = if (hasBetContextInfo) View.VISIBLE else View.GONE

    /**
     * Builds the highlights league label from region and competition captions; if either comes
     * back empty from handleNullOrEmptyStringForLeague the whole label is blank rather than
     * partial.
     */
    private fun getTopMatchLeagueLabel() = { pair: Pair<HighlightsBetViewItemModel?, String?> ->
        val regionCaption = pair.first?.regionCaption.handleNullOrEmptyStringForLeague()
        val competitionCaption = pair.first?.competitionCaption.handleNullOrEmptyStringForLeague(" - ")

        if (regionCaption.isEmpty() || competitionCaption.isEmpty())
            ""
        else {
            // Court-surface text is appended only for tennis singles, matched by comparing the
            // sport key with that data type's key.
            val courtSurfaceText =
                if (pair.second == LiveDataTypes.TENNIS_SINGLES_MATCH.type) {
                    pair.first?.metadata?.courtSurfaceText.handleNullOrEmptyStringForLeague(", ")
                } else {
                    ""
                }

            regionCaption + competitionCaption + courtSurfaceText
        }
    }

    /**
     * Same tennis-singles check as the league label, but yields the surface drawable or null for
     * any other sport or a missing surface.
     */
    private fun getTopMatchTennisCourtSurface() =
        { pair: Pair<HighlightsBetViewItemModel?, String?> ->
            if (pair.second == LiveDataTypes.TENNIS_SINGLES_MATCH.type) {
                pair.first?.metadata?.courtSurface?.let { courtSurface ->
                    courtSurface.mapTennisCourtSurfaceNumberToDrawable()
                }
            } else {
                null
            }
        }

    /**
     * When this item's market list is null, the elvis return makes the result false whatever the
     * other item holds; when only the other's list is null, it is compared against an empty list.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? PreLiveMatchModelItem ?: return false
        return (this.time == item.time) && (this.teamHome == item.teamHome) && (this.eventBetContextId == item.eventBetContextId)
            && (this.preLiveBetItemModel?.sameContentWith(
            item.preLiveBetItemModel
                ?: listOf()
        ) ?: return false) && (this.isLive == item.isLive) && (this.teamAway == item.teamAway)
    }

    /**
     * Mixes the fields with the usual 31 multiplier; a null market list contributes 0 through the
     * nullable hashCode call.
     */
    override fun hashCode(): Int {
        var result = time?.hashCode() ?: 0
        result = 31 * result + (preLiveBetItemModel.hashCode())
        result = 31 * result + (teamHome?.hashCode() ?: 0)
        result = 31 * result + (teamAway?.hashCode() ?: 0)
        return result
    }
}
