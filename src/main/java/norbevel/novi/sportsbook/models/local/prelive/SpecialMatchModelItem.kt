/*
 * Builds a display item for an event row from a CompetitionEventsBetViewItemModel and compares
 * such items. The secondary constructor starts from the all-default primary constructor. It then
 * derives team names and image URLs from the event's additional captions, an analytics link pair,
 * a LiveGameModel, wrapped markets and market tags. The game-time properties that
 * IGameTimeTextViewModel requires are read through the stored liveGameModel, with fixed fallbacks.
 * equals and hashCode use hand-picked subsets of fields instead of the data-class defaults.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.wrappers.SpecialLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.manageBetItemModelsLiveSpecial
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.hasStream
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel

/**
 * Every field has a default, so the secondary constructor can call the no-argument primary one.
 * Fields it never assigns, such as league, sportTag, icon, teamCaption and tooltipText, stay at
 * their defaults when the item is built that way.
 */
data class SpecialMatchModelItem(
    var eventBetContextId: Int? = null,
    var league: String? = null,
    var sportTag: String? = null,
    val teamCaption: String? = null,
    var teamHome: String? = null,
    var teamAway: String? = null,
    override var time: String? = null,
    var teamHomeVisibility: Int = 0,
    var teamAwayVisibility: Int = 0,
    var betItemModel: ArrayList<SpecialLiveBetItemWrapperModel>? = null,
    var icon: Int? = null,
    var marketTags: Triple<Int, Int?, Int>? = null,
    var liveGameModel: LiveGameModel? = null,
    override var isLive: Boolean? = null,
    var teamHomeImage: String? = null,
    var teamAwayImage: String? = null,
    var hasBetContextInfo: Boolean = false,
    var tooltipText: List<String>? = null
) : IGameTimeTextViewModel {

    @JvmOverloads
    constructor(
        betViewItemModel: CompetitionEventsBetViewItemModel?,
        betItemToOddsTransformation: (BetItem) -> LiveOddViewModel,
        betTypeSysNames: Set<MarketTunerSysnameCaption>? = null
    ) : this() {
        // Both helpers accept a null captions model and fall back to empty names and -1 image ids.
        val eventCaptionsModel = betViewItemModel?.getAdditionalCaptionTypes()
        val competitorsPair = handleTeamName(eventCaptionsModel)

        val competitorsImages = handleTeamsImages(eventCaptionsModel)
        teamHomeImage = SportsUtils.getImageUrl(competitorsImages.first)
        teamAwayImage = SportsUtils.getImageUrl(competitorsImages.second)

        // The let receiver is ignored and the block re-reads sportradarMatchId. It yields null
        // when there is no id. Otherwise it yields a Pair whose first value is always true and
        // whose second is the URL template with the current locale's language and the id
        // substituted, so language en and id 123 fill the two placeholders with en and 123.
        val sportRadarData = betViewItemModel?.sportradarMatchId.let {
            if (betViewItemModel?.sportradarMatchId != null) {
                val ex = betViewItemModel.sportradarMatchId != null
                val sportRadarLink = "https://s5.sir.sportradar.com/example-client/{selectedLanguage}/match/{sportradarMatchId}"
                    .replace(
                        "{selectedLanguage}",
                        NoviAccountStorage.shared.currentLocale.language
                    )
                    .replace(
                        "{sportradarMatchId}",
                        betViewItemModel.sportradarMatchId.toString()
                    )

                return@let Pair(ex, sportRadarLink)
            } else {
                return@let null
            }
        }

        // The first two strings are empty and the game type is UNDEFINED. The object was just
        // created by this(), so this.liveGameModel is still null here, and the in-play, paused,
        // interrupted, phase, acceleration and keroId values passed in are all null.
        val liveGameModel = LiveGameModel(
            "",
            "",
            GameType.UNDEFINED,
            hasStream = betViewItemModel?.liveStreamingCountries.hasStream(),
            analytics = sportRadarData,
            isInPlayPaused = this.liveGameModel?.isInPlayPaused,
            isInterrupted = this.liveGameModel?.isInterrupted,
            isInPlay = this.liveGameModel?.isInPlay,
            phaseCaption = this.liveGameModel?.phaseCaption,
            timeAccelerationFactor = timeAccelerationFactor,
            keroId = this.liveGameModel?.keroId
        )

        eventBetContextId = betViewItemModel?.eventBetContextId
        teamHome = competitorsPair.first
        teamAway = competitorsPair.second
        // The helper returns a function that is applied to the market list, and its result is cast
        // to ArrayList. A null markets list leaves betItemModel null.
        betItemModel = betViewItemModel?.markets?.let { marketList ->
            manageBetItemModelsLiveSpecial(betTypeSysNames, betItemToOddsTransformation)(marketList) as ArrayList<SpecialLiveBetItemWrapperModel>?
        }

        // Only the tag of each market tag is passed, and with no event model the helper receives
        // null.
        val matchMarkets =
            MatchMarketHelper.matchMarket(betViewItemModel?.marketTags?.map { it.tag })
        marketTags = matchMarkets
        this.liveGameModel = liveGameModel
        time = betViewItemModel?.startTime
        // Null flags from a missing event model become false rather than null.
        isLive = betViewItemModel?.isLive ?: false
        hasBetContextInfo = betViewItemModel?.hasBetContextInfo ?: false
    }


    /**
     * Two items are equal only when time, teamHome, teamAway, eventBetContextId and isLive match,
     * both liveGameModels have the same hashCode, and the bet item lists have the same content by
     * sameContentWith. A null liveGameModel or betItemModel on this side makes the result false
     * whatever the other item holds.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SpecialMatchModelItem) {
            if (time == other.time) {
                val otherLiveGameModel = liveGameModel?.takeIf {
                    it.hashCode() == other.liveGameModel?.hashCode() && teamHome == other.teamHome && eventBetContextId == other.eventBetContextId
                }
                if (otherLiveGameModel != null && betItemModel?.sameContentWith(
                        other.betItemModel ?: emptyList()
                    ) == true && isLive == other.isLive && teamAway == other.teamAway
                ) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Combines time, betItemModel, teamHome and teamAway with the usual 31 multiplier, with each
     * null counting as 0, so all four null gives 0.
     */
    override fun hashCode(): Int {
        var result = time?.hashCode() ?: 0
        result = 31 * result + (betItemModel?.hashCode() ?: 0)
        result = 31 * result + (teamHome?.hashCode() ?: 0)
        result = 31 * result + (teamAway?.hashCode() ?: 0)
        return result
    }

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val isInPlayPaused: Boolean
        get() = liveGameModel?.isInPlayPaused ?: false

    override val isInterrupted: Boolean
        get() = liveGameModel?.isInterrupted ?: false

    override val isInPlay: Boolean
        get() = liveGameModel?.isInPlay ?: false

    override val stoppageTime: String?
        get() = null

    override val stoppageMatchColor: Int?
        get() = null

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    /**
     * Always reads 0, and the setter discards any value.
     */
    override var elapsedDate: Long
        get() = 0
        set(value) {}

    override val timeAccelerationFactor: Float?
        get() = liveGameModel?.timeAccelerationFactor

    /**
     * Names come from twoCompetitors first, and a present simpleCaption then replaces only the
     * home name. For example, competitors A and B with simple caption C give Pair(C, B), and with
     * no captions at all the result is Pair("", "").
     */
    private fun handleTeamName(additionalCaptions: EventCaptionTypes?): Pair<String, String> {
        var teamHome = ""
        var teamAway = ""
        additionalCaptions?.let {
            val competitorCaptions = additionalCaptions.twoCompetitors
            competitorCaptions?.let {
                teamHome = competitorCaptions.competitor1 ?: ""
                teamAway = competitorCaptions.competitor2 ?: ""
            }

            val selectionCaption = additionalCaptions.simpleCaption

            // a present simple caption without text leaves the home name empty
            teamHome = if (selectionCaption != null) selectionCaption.caption ?: "" else teamHome
        }
        return Pair(teamHome, teamAway)
    }

    /**
     * Missing captions or image ids yield -1, which the constructor passes on to
     * SportsUtils.getImageUrl unchanged.
     */
    private fun handleTeamsImages(additionalCaptions: EventCaptionTypes?): Pair<Int, Int> {
        var teamHome = -1
        var teamAway = -1
        additionalCaptions?.let {
            val competitorCaptions = additionalCaptions.twoCompetitors
            competitorCaptions?.let {
                teamHome = competitorCaptions.competitor1ImageId ?: -1
                teamAway = competitorCaptions.competitor2ImageId ?: -1
            }
        }
        return Pair(teamHome, teamAway)
    }
}
