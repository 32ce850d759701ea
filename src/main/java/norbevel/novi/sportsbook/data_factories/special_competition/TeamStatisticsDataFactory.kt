/*
 * Builds the screen data for one team's statistics page from an OptaTeamStatisticsModel: the
 * header with form icons, the tab strip, an optional filter, and the item list for the selected
 * tab (markets, statistics, players or standings). Most members return lambdas that take a mutable
 * list, append rows to it and hand the same list back, and getViewItems chains them into one
 * result triple. The field imageForPreliveMatchModel is shared state: getViewItems sets it before
 * any event row is built, and the row-building lambda reads it when convertCoupon runs. When the
 * Markets tab is selected but no events or outrights match, getViewItems switches to Statistics
 * and reports this through its callback.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import norbevel.novi.sportsbook.models.special_competition.PreviousMatchesResultsViewModel
import norbevel.novi.sportsbook.models.special_competition.StandingsModel
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel
import norbevel.novi.sportsbook.models.special_competition.TeamStandingsUiModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsComponent
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsHeaderModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsLeagueModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.PreLiveEventMappedStringResources
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformer
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformerImplementation
import norbevel.novi.sportsbook.utils.delegates.TeamsAndPlayersCompetitionsConformer
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSourceType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class TeamStatisticsDataFactory() {

    /**
     * Competition image id used on every event row; set by setImageForPreliveMatchModel, and rows
     * show -1 while it is null.
     */
    private var imageForPreliveMatchModel: Int? = null

    /**
     * Compared with CouponMarketViewModel.marketViewType; convertCoupon returns no rows for
     * coupons of this type.
     */
    private val EVENT = "EVENT"
    private val COMPETITION_EVENTS = "COMPETITION_EVENTS"

    /**
     * Converts each outright competition into rows in addEventsToList; created on first use.
     */
    internal val competitionsConformer by lazy { TeamsAndPlayersCompetitionsConformer() }
    /**
     * Produces the expanded team stats and player stats rows for the Statistics and Players tabs.
     */
    internal val statisticsConformer: SpecialUiStatsConformer by lazy { SpecialUiStatsConformerImplementation() }
    /**
     * Passed to competitionsConvert so outright rows format their odds through it.
     */
    internal val oddRepresentationFactory = OddRepresentationFactory()
    /**
     * Turns a Triple (first = game in progress, second = event data, third = show top margin) into
     * one wrapped row. A game in progress gets width 360, end margin 4 and no start or bottom
     * margin; otherwise start 8, bottom 1 and end 8. The tooltip is copied only when its id equals
     * the row's eventBetContextId. betItemToOddsTransformation is declared further down but is
     * read only when this lambda runs, after construction.
     */
    private val competitionEventBetViewModelToSpecialPreliveLiveGame =
        { triple: Triple<Boolean, PreLiveCouponEventsV2DataFactory.CompetitionDataModel, Boolean> ->
            val viewCaption = triple.second
            val isGameInProgress = triple.first
            val hasImage = triple.third

            val model = PreLiveMatchModelItem(
                betViewItemModel = viewCaption.model,
                betItemToOddsTransformation = betItemToOddsTransformation,
                betTypeSysNames = viewCaption.listOfMarkets,
                isSpecialCompetition = true
            )

            val tooltip = viewCaption.toolTip
            if (tooltip?.id == model.eventBetContextId)
                model.tooltipText = tooltip?.infos?.toList()

            EnrichedPreLiveMatchModelItemWrapper(
                preLiveCompetitionModel = model,
                width = if (isGameInProgress) 360F else null,
                marginTop = if (hasImage) 8F else null,
                marginBottom = if (isGameInProgress) null else 1F,
                marginStart = if (!isGameInProgress) 8F else null,
                marginEnd = if (isGameInProgress) 4F else 8F,
                competitionImage = imageForPreliveMatchModel ?: -1,
                competitionName = viewCaption.caption
            )
        }
    /**
     * Wraps each BetItem of an event row in a PreliveOddViewModel.
     */
    private val betItemToOddsTransformation = { betItem: BetItem ->
        PreliveOddViewModel(betItem = betItem)
    }


    /**
     * One header component is added per header stat, with its value rounded and trailing zeros
     * removed; each component is flagged as played only when matchesPlayed is above 0, and null
     * counts as 0. At most the first five form matches become result icons. Null image ids become
     * "" through fetchImageUrl, and a trailing space is appended to the team caption.
     */
    fun fetchHeaderModel(): (OptaTeamStatisticsModel) -> TeamStatisticsHeaderModel = {
        val standingsList: MutableList<TeamStatisticsComponent> = mutableListOf()

        it.headerStatistics?.stats?.map { statisticItem ->
            standingsList.add(
                TeamStatisticsComponent(
                    topImagesVisibility = false,
                    textTop = statisticItem.sysname,
                    textMiddle = statisticItem.value?.roundAndRemoveExtra0() ?: "",
                    textBottom = statisticItem.descriptionSysname ?: "",
                    hasPlayedAtLeastOneMatch = (it.headerStatistics?.matchesPlayed
                        ?: 0).isGreaterThan(0)
                )
            )
        }

        val latestResults = mutableListOf<PreviousMatchesResultsViewModel>()

        it.formMatches?.take(5)?.map { match ->
            latestResults.add(PreviousMatchesResultsViewModel(previousMatchesPickImages(match.result)))
        }

        TeamStatisticsHeaderModel(
            teamNameCaption = "${it.teamCaption} ",
            teamLogo = fetchImageUrl(it.jerseyFrontImageId),
            swapImage = R.drawable.ic_swap,
            resultsText = R.string.horse_event_results_text,
            previousMatchesStateList = latestResults,
            teamStatisticsLeagueViewModel = TeamStatisticsLeagueModel(
                leagueLogo = fetchImageUrl(it.headerStatistics?.competitionHistoryImageId),
                leagueCaption = it.headerStatistics?.competitionHistoryCaption
                    ?: "",
                numberOfMatchesCaption = it.headerStatistics?.matchesPlayed ?: 0,
                listOfComponents = standingsList
            )
        )
    }

    // Form match result to its icon and label
    private val previousMatchesPickImages = { result: Int? ->
        when (result) {
            // Result 0 gives draw and 2 gives loss. Any other value, including 1 and null, falls
            // to the win icon and label.
            0 -> R.drawable.ic_team_draw to R.string.draw
            2 -> R.drawable.ic_team_loss to R.string.loss
            else -> R.drawable.ic_team_win to R.string.win
        }
    }

    /**
     * A null id gives an empty string instead of a URL; any other id is turned into a URL by
     * SportsUtils.getImageUrl.
     */
    internal val fetchImageUrl = { imageID: Int? ->
        imageID?.let {
            SportsUtils.getImageUrl(imageID)
        } ?: ""
    }

    /**
     * Clears the given list and refills it in the fixed order Markets, Statistics, Players,
     * Standings. A tab is selected only when it equals selectedMarketSysname, so a null selection
     * marks none. The lambda returns the same list it was given.
     */
    internal fun getAvailableTabs(
        selectedMarketSysname: StatisticsMarketsSysNames?,
        hasMarkets: Boolean
    ) =
        { availableTabs: ArrayList<StatisticsMarketModel> ->
            availableTabs.clear()
            if (hasMarkets) {
                // The Markets tab appears only when there is at least one event or outright row;
                // the other three tabs are always added.
                availableTabs.add(
                    StatisticsMarketModel(
                        R.string.markets,
                        StatisticsMarketsSysNames.MARKETS,
                        isSelected = StatisticsMarketsSysNames.MARKETS == selectedMarketSysname
                    )
                )
            }
            availableTabs.add(
                StatisticsMarketModel(
                    R.string.statistics,
                    StatisticsMarketsSysNames.STATISTICS,
                    isSelected = StatisticsMarketsSysNames.STATISTICS == selectedMarketSysname
                )
            )
            availableTabs.add(
                StatisticsMarketModel(
                    R.string.players,
                    StatisticsMarketsSysNames.PLAYERS,
                    isSelected = StatisticsMarketsSysNames.PLAYERS == selectedMarketSysname
                )
            )
            availableTabs.add(
                StatisticsMarketModel(
                    R.string.standings,
                    StatisticsMarketsSysNames.STANDINGS,
                    isSelected = StatisticsMarketsSysNames.STANDINGS == selectedMarketSysname
                )
            )

            availableTabs
        }

    /**
     *   FetchViewItems
     */

    fun getViewItems(
        selectedMarket: StatisticsMarketsSysNames?,
        events: CouponMarketViewModel?,
        outrightCompetitions: List<CompetitionMarketViewModel>?,
        updateSelectedMarket: (StatisticsMarketsSysNames) -> Unit
    ): (OptaTeamStatisticsModel?) -> Triple<
            List<Any>,
            TeamStatisticsFilterMarketsModel?,
            ArrayList<StatisticsMarketModel>
            > = {
        val finalList = mutableListOf<Any>()
        var updatedSelectedMarket = selectedMarket
        setImageForPreliveMatchModel()(it?.headerStatistics?.competitionHistoryImageId)
        val filter = fetchFilter(selectedMarket, it)

        val addEventsToList: MutableList<Any> = mutableListOf()

        // Events available
        val marketsComposedList = addEventsToList(events, it, outrightCompetitions)(
            addEventsToList
        )

        // General redirect to statistics if no market available
        if (selectedMarket == StatisticsMarketsSysNames.MARKETS && marketsComposedList.isEmpty()) {
            // Markets were asked for but addEventsToList produced nothing, so Statistics is shown
            // instead. The caller is told through updateSelectedMarket. The filter was already
            // computed with the original selection, and fetchFilter returns null for MARKETS.
            updatedSelectedMarket = StatisticsMarketsSysNames.STATISTICS
            updateSelectedMarket(updatedSelectedMarket)
        }

        when (updatedSelectedMarket) {
            // The markets list is built before this branch for every tab, because its emptiness
            // also decides whether the Markets tab is offered.
            StatisticsMarketsSysNames.MARKETS -> finalList.addAll(marketsComposedList)
            // Statistics rows are appended only when expandedStatistics is present; otherwise only
            // the footer follows.
            StatisticsMarketsSysNames.STATISTICS -> fetchStatistics(it)(
                finalList
            )
            // getPlayerStats is called with showFooter = true here, and this tab is the one that
            // skips the footer below.
            StatisticsMarketsSysNames.PLAYERS -> fetchPlayerExcelStatistics(it)(finalList)
            // Adds a header row plus one row per team, or nothing when standings are absent.
            StatisticsMarketsSysNames.STANDINGS -> fetchStandingTable(it)(finalList)
            else -> {
            }
        }

        if (updatedSelectedMarket != StatisticsMarketsSysNames.PLAYERS) {
            // The footer section is appended after the tab rows for every tab except Players.
            GenericConfigCountryFooterManager.getFooterSection(false)(finalList)
        }

        val availableTabs = ArrayList<StatisticsMarketModel>()
        getAvailableTabs(
            updatedSelectedMarket,
            marketsComposedList.isNotEmpty()
        )(availableTabs)


        Triple(
            finalList,
            filter,
            availableTabs
        )
    }

    /**
     * Stores the competition history image id that event rows will show. getViewItems calls it
     * before addEventsToList, so rows built in the same pass use the current team's image.
     */
    internal fun setImageForPreliveMatchModel(): (Int?) -> Unit = {
        imageForPreliveMatchModel = it
    }

    /**
     * Only items of the first bet view whose eventBetContextId appears in
     * opta.markets.eventHistoryBetContextIds are kept; without opta or ids the id list is empty
     * and no event matches. Outright rows come after the event rows, under a header that is added
     * only when there is at least one outright row. The lambda returns the list it was given.
     */
    internal fun addEventsToList(
        events: CouponMarketViewModel?,
        opta: OptaTeamStatisticsModel?,
        outrightCompetitions: List<CompetitionMarketViewModel>?
    ): (MutableList<Any>) -> MutableList<Any> = { list ->
        val idList = opta?.markets?.eventHistoryBetContextIds ?: emptyList()
        val filteredEvents = events?.betViews?.firstOrNull()?.items?.filter { item ->
            idList.contains(item.eventBetContextId)
        }
        filteredEvents?.let {
            // filteredEvents is non-null only when events and its first bet view exist, so the !!
            // here cannot throw.
            list.addAll(convertCoupon(events!!, it))
        }

        val toMarketsList = mutableListOf<Any>()
        outrightCompetitions?.let { compeDat ->
            compeDat.forEach {
                // Each competition is converted with the Teams bet source type and the team's
                // betCode. Only the first element of the returned pair, the row list, is kept.
                val composedList = competitionsConformer.competitionsConvert(
                    data = it,
                    betCode = opta?.betCode,
                    oddsFactory = oddRepresentationFactory,
                    betSourceType = BetSourceType.Teams.type,
                    null,
                    false
                ).first
                toMarketsList.addAll(composedList)
            }
        }

        if (toMarketsList.isNotEmpty()) {
            // The outrights header has no top margin when no event rows precede it and 17 when
            // they do.
            list.add(
                MarketHeaderCaptionBinderModel(
                    captionLocal = R.string.outRights,
                    marginTop = if (filteredEvents.isNullOrEmpty()) 0F else 17F,
                    marketCategoryIcon = R.drawable.ic_special_comp_outrights
                )
            )
        }

        list.addAll(toMarketsList)

        list
    }

    /**
     * Returns the receiver only when its marketViewType is COMPETITION_EVENTS or EVENT, after
     * calling calcCompositeId on it; null receivers and any other type give null.
     */
    fun CouponMarketViewModel?.convertCouponLocal(): CouponMarketViewModel? {
        return when {
            this == null -> null
            marketViewType == COMPETITION_EVENTS || marketViewType == EVENT -> {
                calcCompositeId()
                this
            }
            else -> null
        }
    }

    internal fun convertCoupon(
        data: CouponMarketViewModel,
        filteredEvents: List<CompetitionEventsBetViewItemModel>?
    ): List<Any> {
        val result = mutableListOf<Any>()
        val competitionEventBetViewModelToSpecialPreliveLiveGame =
            this@TeamStatisticsDataFactory.competitionEventBetViewModelToSpecialPreliveLiveGame

        // EVENT coupons produce an empty list, so only competition-style coupons become rows.
        if (data.marketViewType == EVENT) return result

        // Map
        val dateMap = mutableMapOf<String?, MutableList<CompetitionEventsBetViewItemModel>>()
        // Groups events by their start date formatted for the prelive coupon in the current
        // locale. mutableMapOf keeps insertion order, so groups follow the first appearance of
        // each date. Events whose formatted value matches, null included, share a group.
        filteredEvents?.forEach { compDat ->
            val dateTime = smartCastTime(
                time = compDat.startDate,
                inputFormat = arrayOf(
                    DateFormatType.responseLongWithoutMs,
                    DateFormatType.responseLongWithoutMsFallback
                ),
                outputFormat = DateFormatType.preLiveCouponEventDateTime,
                locale = NoviAccountStorage.shared.currentLocale,
                isToUpperCase = true
            )
            // getOrPut creates the group list on the first event of a date and reuses it for later
            // events with that date.
            val dateDataList = dateMap.getOrPut(dateTime, { mutableListOf() })
            dateDataList.add(compDat)
        }

        // Convert Map
        dateMap.entries.withIndex().forEach { (index, mapEntry) ->
            val timeValue: MutableList<CompetitionEventsBetViewItemModel> = mapEntry.value

            // Rows come out group by group with no date rows between them. For example, events A
            // (day 1), B (day 2) and C (day 1) give groups [A, C] and [B], so the rows are A, C,
            // B.
            timeValue.withIndex().forEach { (innerIndex, compDat) ->
                // + Event
                val modelDat = PreLiveCouponEventsV2DataFactory.CompetitionDataModel(
                    model = compDat,
                    caption = data.viewCaption,
                    listOfMarkets = null,
                    toolTip = null
                )

                // Events here are never treated as in progress (false), so every row gets the
                // not-in-progress margins. Only the very first row of the first date group gets
                // the top margin, which is A in the example above.
                val betItemView = Triple(
                    false,
                    modelDat,
                    index == 0 && innerIndex == 0
                )

                val prelive = competitionEventBetViewModelToSpecialPreliveLiveGame(betItemView)
                result.add(prelive)
            }
        }

        // Holds one wrapped row per filtered event; it is empty when filteredEvents is null or
        // empty.
        return result
    }

    /**
     * Appends the conformer's stats when expandedStatistics is present, passing whether
     * matchesPlayed is above 0 (null counts as 0). The lambda always returns the same list.
     */
    internal fun fetchStatistics(opta: OptaTeamStatisticsModel?) = { list: MutableList<Any> ->
        opta?.expandedStatistics?.let {
            list.addAll(
                statisticsConformer.getStats(
                    data = it,
                    (opta.headerStatistics?.matchesPlayed ?: 0).isGreaterThan(0)
                )
            )
        }
        list
    }

    /**
     * Appends player stats when playerStatistics is present; otherwise the list is returned
     * unchanged.
     */
    internal fun fetchPlayerExcelStatistics(opta: OptaTeamStatisticsModel?): (MutableList<Any>) -> MutableList<Any> =
        { list: MutableList<Any> ->
            opta?.playerStatistics?.let {
                list.addAll(
                    statisticsConformer.getPlayerStats(
                        playerStatistics = it,
                        showFooter = true
                    )
                )
            }
            list
        }

    /**
     * A header row is added first, followed by one row per team. When standings exist but teams is
     * null, only the header row is added.
     */
    internal fun fetchStandingTable(opta: OptaTeamStatisticsModel?): (MutableList<Any>) -> MutableList<Any> =
        { list: MutableList<Any> ->
            opta?.standings?.let { standings ->
                list.add(
                    StandingsModel(
                        teamId = null,
                        ranking = "#",
                        teamImageId = null,
                        teamCaption = TeamStandingsUiModel(
                            textInt = standings.standingsSysname?.let {
                                // The standings sysname is mapped to a string resource for the
                                // header caption; a null sysname leaves textInt null.
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            }
                        ),
                        matchesPlayed = TeamStandingsUiModel(
                            textInt = R.string.matchesPlayed
                        ),
                        goalsScored = TeamStandingsUiModel(
                            textInt = R.string.goalsScoredConceded
                        ),
                        goalsConceded = TeamStandingsUiModel(
                            text = ""
                        ),
                        points = TeamStandingsUiModel(
                            textInt = R.string.points
                        ),
                        isHeader = true
                    )
                )
            }

            opta?.standings?.let { standings ->
                standings.teams?.forEach {
                    // The goalsScored column shows both numbers, so 12 scored and 5 conceded show
                    // as "12:5", while goalsConceded still carries the conceded value alone. The
                    // header row leaves that column's text empty.
                    list.add(
                        StandingsModel(
                            teamId = it.teamId,
                            ranking = it.ranking.toString(),
                            teamImageId = fetchImageUrl(it.teamImageId),
                            teamCaption = TeamStandingsUiModel(
                                text = it.teamCaption
                            ),
                            matchesPlayed = TeamStandingsUiModel(
                                text = it.matchesPlayed.toString()
                            ),
                            goalsScored = TeamStandingsUiModel(
                                text = "${it.goalsScored}:${it.goalsConceded}"
                            ),
                            goalsConceded = TeamStandingsUiModel(
                                text = it.goalsConceded.toString()
                            ),
                            points = TeamStandingsUiModel(
                                text = it.points.toString()
                            )
                        )
                    )
                }
            }

            list
        }

    /**
     * Only the Statistics, Players and Standings tabs get a filter. It is built from that tab's
     * section and always marked selected. MARKETS or a null selection gives null.
     */
    internal fun fetchFilter(
        selectedMarket: StatisticsMarketsSysNames?,
        opta: OptaTeamStatisticsModel?
    ): TeamStatisticsFilterMarketsModel? {

        // Each branch uses a plain let, not ?.let, so a filter is still built when the section is
        // null. Its fields are then null and its image is "".
        val complexFilterModel = when (selectedMarket) {
            // The Statistics filter reads its sysname, caption, image and bet context id from
            // expandedStatistics.
            StatisticsMarketsSysNames.STATISTICS ->
                opta?.expandedStatistics.let {
                    TeamStatisticsMarketFilter(
                        sysName = it?.sysname,
                        competitionHistoryCaption = it?.competitionHistoryCaption,
                        competitionHistoryImageId = fetchImageUrl(it?.competitionHistoryImageId),
                        competitionHistoryBetContextId = it?.competitionHistoryBetContextId,
                        isSelected = true
                    )
                }
            // The Players filter reads the same four values from playerStatistics.
            StatisticsMarketsSysNames.PLAYERS ->
                opta?.playerStatistics.let {
                    TeamStatisticsMarketFilter(
                        sysName = it?.sysname,
                        competitionHistoryCaption = it?.competitionHistoryCaption,
                        competitionHistoryImageId = fetchImageUrl(it?.competitionHistoryImageId),
                        competitionHistoryBetContextId = it?.competitionHistoryBetContextId,
                        isSelected = true
                    )
                }
            // The Standings filter reads the same four values from standings.
            StatisticsMarketsSysNames.STANDINGS ->
                opta?.standings.let {
                    TeamStatisticsMarketFilter(
                        sysName = it?.sysname,
                        competitionHistoryCaption = it?.competitionHistoryCaption,
                        competitionHistoryImageId = fetchImageUrl(it?.competitionHistoryImageId),
                        competitionHistoryBetContextId = it?.competitionHistoryBetContextId,
                        isSelected = true
                    )
                }
            else -> null
        }

        // Any filter built above is wrapped as the single entry of a list, with the
        // expand/collapse control hidden.
        complexFilterModel
            ?.let {
                val filterModel = mutableListOf(it)

                return TeamStatisticsFilterMarketsModel(
                    filters = filterModel,
                    expandCollapseVisibility = false
                )
            }
            ?: run {
                // Reached only for MARKETS or a null selection, so those cases get no filter
                // model.
                return null
            }
    }
}
