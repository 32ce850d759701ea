/*
 * Builds one display row for a sports event out of many different feed models, with one
 * constructor for each source shape. Each constructor hands a bet context id (with a fallback when
 * it is null) and a row Type to LocalModel. It then fills the shared public fields: team names
 * through handleTitle, time, league, live state, and bet rows through transformBet, usually from
 * the first market only. Once built, the fields are compared by compareContent, which tells
 * whether two rows show the same content.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

import norbevel.novi.shared_module.SharedSportBookRepository

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.VolleyLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsHighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledEventModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel

public open class Game : LocalModel {

    public var teamHome: String = ""
    public var teamAway: String = ""
    public var time: String? = ""
    public var league: String? = ""
    public var ribbonType: RibbonType = RibbonType.UNDEFINED
    public var icon: Int = -1
    public var image: String? = ""
    public var timestamp: String? = ""
    /**
     * No constructor here sets this, but compareContent still compares it, so two rows match only
     * when their tooltip lists are equal.
     */
    public var tooltipText: List<String> = listOf()
    public var hasScored: ScoreTeam? = null
    public var extraCaption: String = ""
    public var eventSysname: String = ""
    public var isCollapsed: Boolean = false
    public var isCurrentSelected: Boolean = false
    public var isInFavourite: Boolean = false
    public var shouldUpdateCookie: Boolean = false
    /**
     * Constructors append to this list rather than replace it. compareContent checks it with
     * sameContentWith.
     */
    public val bets: MutableList<LocalModel> = mutableListOf()
    /**
     * Holds one inner list per market. Only the favourite in-play constructor fills it.
     */
    public var betCategoryFavourite: MutableList<List<LocalModel>> = mutableListOf()
    public var sportTag: String? = ""
    public var hasStream: Boolean = false
    public var isZeroOdds: Boolean = false
    public var hasInfo: Boolean = false
    public var isLive: Boolean = false
    public var liveModel: LiveGame? = null
    public var tennisGameInfo: TennisLiveGameInfo? = null
    public var volleyGameInfo: VolleyLiveGameInfo? = null
    public var willGoLive: Boolean = false
    public var isLastInLeageue: Boolean = false

    /**
     * When the event is present, its filter icon replaces the ball icon set first. When the
     * competition is present, its league text replaces the passed league.
     */
    public constructor(data: LiveEventsHighlightsBetViewModel, league: String?, sportId: String?) : super(
        data.event?.betContextId ?: -1,
        Type.GAME
    ) {
        sportTag = sportId
        icon = SharedSportBookRepository.getBallIcon(sportId)
        this.league = league


        // For example, regionCaption "England" and caption "Premier League" give "England -
        // Premier League".
        data.competition?.let { competition ->
            this.league =
                "${competition.regionCaption} - ${competition.caption}"
        }

        data.event?.let { event ->
            handleTitle(event.additionalCaptions)
            // The time is cleared here, so an event without liveData_2 keeps a null time.
            time = null
            icon = SharedSportBookRepository.getFilterIcon(data.eventSysname)

            event.liveData_2?.let { liveData ->
                isLive = true
                time = liveData.gameInfo
                liveModel = LiveGame(
                    liveData, time?.contains("{time}") == true
                )
            }

            event.markets?.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
                bets.addAll(transformBet(items))
            }
        }
    }

    public constructor(
        data: LiveEventsInPlayEventModel, isSingleTennisGame: Boolean = false
    ) : super(
        data.betContextId ?: -1,
        if (isSingleTennisGame) Type.TENIS_GAME_FAVOURITE
        else Type.GAME_FAVOURITE
    ) {
        handleTitle(data.additionalCaptions)
        data.liveData_2?.let {
            time = it.gameInfo
            liveModel = LiveGame(it, time?.contains("{time}") == true)
            // The !! cannot fail, because liveModel was assigned on the line above. A game that is
            // not live shows its elapsed string instead of the raw gameInfo.
            if (!liveModel!!.gameIsLive) {
                time = liveModel!!.getElapsedAsString()
            }
        }
        // isLive comes from the model itself, not from whether liveData_2 was present.
        isLive = data.isLive
        // One bet row per market, for at most the first two markets
        data.markets.take(2).forEach {
            // A null market or null bet list still adds an empty row. This way
            // betCategoryFavourite keeps one entry for each market taken, at most two.
            betCategoryFavourite.add(it?.betItems?.let { items -> transformBet(items) } ?: mutableListOf())
        }

        hasInfo = data.hasBetContextInfo
    }

    public constructor(data: LiveEventsInPlayEventModel, league: String?, sportId: String?, isSingleTennisGame: Boolean = false, lastInLeague: Boolean?) : super(
        data.betContextId ?: -1,
        if (isSingleTennisGame) Type.TENIS_GAME
        else Type.GAME
    ) {
        icon = SharedSportBookRepository.getBallIcon(sportId)
        this.league = league
        // A null lastInLeague leaves the default of false.
        lastInLeague?.let { this.isLastInLeageue = it }
        handleTitle(data.additionalCaptions)
        data.liveData_2?.let {
            time = it.gameInfo
            liveModel = LiveGame(it, time?.contains("{time}") == true)
            if (!liveModel!!.gameIsLive) {
                time = liveModel!!.getElapsedAsString()
            }
        }
        isLive = data.isLive
        data.markets.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        hasInfo = data.hasBetContextInfo
    }

    /**
     * Scheduled events are always marked as going live, and their league is built as "region -
     * competition".
     */
    public constructor(data: LiveEventsScheduledEventModel) : super(
        data.betContextId,
        Type.GAME
    ) {
        handleTitle(data.additionalCaptions)
        time = data.startTime
        willGoLive = true
        isZeroOdds = data.isMatchZeroOdd
        liveModel = LiveGame(data)
        league = "${data.regionCaption} - ${data.competitionCaption}"
        data.markets.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        hasInfo = data.hasBetContextInfo
    }

    public constructor(data: CompetitionEventsBetViewItemModel, league: String?) : super(
        data.eventBetContextId,
        Type.GAME
    ) {
        handleTitle(data.getAdditionalCaptionTypes())
        this.league = league
        time = data.startTime
        data.markets.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        // TextUtils.isEmpty treats null as empty, so a null country string means no stream.
        hasStream = !TextUtils.isEmpty(data.liveStreamingCountries)
        isZeroOdds = false
        // The loop does not stop early, but a later tag never resets the flag, so any one
        // "ODDS_KEY_0" tag makes it true.
        data.marketTags?.forEach {
            if (it?.tag == "ODDS_KEY_0") {
                isZeroOdds = true
            }
        }

        hasInfo = data.hasBetContextInfo
        isLive = data.isLive
    }

    /**
     * Only the caption is used, and it goes into teamAway, leaving teamHome empty. The fallback id
     * here is 0, not -1.
     */
    public constructor(data: CouponMarketViewModel) : super(
        data.betContextId ?: 0,
        Type.GAME
    ) {
        teamAway = data.caption ?: ""
        isLive = data.isLive
        time = data.startTime
    }

    public constructor(data: PromotionsBetViewModel) : super(
        data.betContextId,
        Type.GAME
    ) {
        handleTitle(data.getAdditionalCaptionTypes())
        ribbonType = RibbonType.ZERO_ODDS
        image = SportsUtils.getImageUrl(data.imageId)
        time = data.startTimeCaption
        // last() needs at least one path location, and the league is taken from the deepest one.
        league = data.pathLocations.last().caption
        data.markets?.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }
    }

    public constructor(data: UpcomingEventsBetViewItemModel, league: String?) : super(
        data.eventBetContextId,
        Type.GAME
    ) {
        handleTitle(data.getAdditionalCaptionTypes())
        time = data.startTime
        this.league = league
        data.markets.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        isZeroOdds = false
        data.marketTags?.forEach {
            if (it?.tag == "ODDS_KEY_0") {
                isZeroOdds = true
            }
        }
        liveModel = LiveGame(data)
        hasInfo = data.hasBetContextInfo
    }

    public constructor(data: HeadlinesBetViewModel) : super(
        data.betContextId,
        Type.GAME
    ) {
        // A null imageId is passed on as -1.
        image = SportsUtils.getImageUrl(data.imageId ?: -1)
        teamHome = data.competitor1Caption ?: ""
        teamAway = data.competitor2Caption ?: ""
        time = data.startTime
        // A null pathLocations list, or a null caption, gives an empty league.
        league = data.pathLocations?.last()?.caption ?: ""
        // The elvis operator binds tighter than the comparison, so this reads as (length ?: 0) >
        // 0. A null string gives false, and "GB" gives true.
        hasStream = data.liveStreamingCountries?.length ?: 0 > 0
        extraCaption = data.text ?: ""
    }

    public constructor(data: HeadlinesBetViewModel, league: String?) : super(
        data.betContextId,
        Type.GAME
    ) {
        image = SportsUtils.getImageUrl(data.imageId ?: -1)
        teamHome = data.competitor1Caption ?: ""
        teamAway = data.competitor2Caption ?: ""
        time = data.startTime
        // When live data is present, its gameInfo replaces startTime.
        data.getLiveData()?.let {
            time = it.gameInfo
        }
        isLive = data.isLive()
        // The LIVE_NOW ribbon is set whatever isLive() returns.
        ribbonType = RibbonType.LIVE_NOW
        this.league = league
        data.getLiveData()?.let {
            liveModel = LiveGame(it, time?.contains("{time}") == true)
        }
        data.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        // This is true only when there is no live data and the time is non-empty. For example, a
        // startTime of "20:00" with no live data gives true.
        willGoLive = liveModel == null && time?.length ?: 0 > 0

        hasStream = data.liveStreamingCountries?.length ?: 0 > 0
    }

    public constructor(data: HighlightsBetViewItemModel, league: String?, sportId: String?) : super(
        data.eventBetContextId,
        Type.GAME
    ) {
        handleTitle(data.getAdditionalCaptionTypes())
        sportTag = sportId
        time = data.startTime
        this.league = league
        data.markets.firstOrNull()?.betItems?.let { items: List<BetItem?> ->
            bets.addAll(transformBet(items))
        }

        icon = SharedSportBookRepository.getFilterIcon(sportId)
        isZeroOdds = false
        data.marketTags.forEach {
            if (it?.tag == "ODDS_KEY_0") {
                isZeroOdds = true
            }
        }
        liveModel = LiveGame(data)
    }

    public constructor(data: SearchResult) : super(
        data.betContextId,
        Type.GAME
    ) {
        // For example, "Arsenal - Chelsea" gives "Arsenal " and " Chelsea" with the spaces kept.
        // Any piece after the second is ignored.
        data.caption?.split("-")?.forEach {
            if (teamHome.isEmpty()) {
                teamHome = it
            } else if (teamAway.isEmpty()) {
                teamAway = it
            }
        }
        // In search results, the time field carries the path text, not a start time.
        time = data.getPath()
        isLive = data.isLive ?: false
        timestamp = data.dateTime
        league = data.sportSysname
        icon = SharedSportBookRepository.getFilterIcon(data.sportSysname)
    }

    /**
     * Null captions leave the team names untouched. If both caption kinds are present,
     * simpleCaption runs second and overwrites teamHome.
     */
    private fun handleTitle(data: EventCaptionTypes?) {
        data?.run {
            twoCompetitors?.run {
                teamHome = competitor1 ?: ""
                teamAway = competitor2 ?: ""
            }
            simpleCaption?.run {
                teamHome = caption ?: ""
            }
        }
    }

    /**
     * The output always has the same size as the input, because each null item becomes an empty
     * Bet(). This keeps each bet at its position.
     */
    private fun transformBet(bets: List<BetItem?>): MutableList<Bet> {
        return bets.fold(mutableListOf()) { c, r ->
            if (r == null) {
                c.add(Bet())
            } else {
                c.add(Bet(r))
            }
            c
        }
    }

    /**
     * The row counts as unchanged only when liveModel is non-null on this side and equals the
     * other's. Fields not listed here, such as image, hasStream, isZeroOdds and hasInfo, do not
     * affect the result.
     */
    override fun compareContent(other: Any?): Boolean {
        if (other is Game) {
            return TextUtils.equals(teamHome, other.teamHome)
                    && TextUtils.equals(teamAway, other.teamAway)
                    && TextUtils.equals(time, other.time)
                    && isLive == other.isLive
                    && TextUtils.equals(league, other.league)
                    && ribbonType == other.ribbonType
                    && icon == other.icon
                    && TextUtils.equals(timestamp, other.timestamp)
                    && liveModel?.equals(other.liveModel) == true
                    && tooltipText == other.tooltipText
                    && shouldUpdateCookie == other.shouldUpdateCookie
                    && isCollapsed == other.isCollapsed
                    && bets.sameContentWith(other.bets)
        } else {
            // Any object that is not a Game, including null, never matches.
            return false
        }
    }
}
