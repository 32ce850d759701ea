/*
 * Turns a competition's stage list into chip and carousel binder models for the screen, and
 * remembers which stage the user picked between refreshes. setStageInfo and chipSelected set the
 * selected stage sysname, configureChips marks the matching chip, and configureStage looks up that
 * stage again in the list it is given and builds league tables, group tables or knockout match
 * cards from it. The instance holds state that outlives each build: the selection, a
 * scroll-to-start flag, a per-stage show-more map and a lazily created statistics conformer. Call
 * setStageInfo (or chipSelected) before configureChips and configureStage, or nothing is selected
 * and configureStage returns null.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.ChipBinderModel
import norbevel.novi.sportsbook.models.special_competition.ChipsCarouseBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.CompetitionStageResultBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.KnockoutUnreleasedResultBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StageHeaderBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StagesCarouselBinderModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamFormMatchesOtherRootData
import norbevel.novi.sportsbook.utils.PreLiveEventMappedStringResources
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.response.CompetitionTeamActual
import novi.norbevel.library.sportsbook.response.CompetitionTeamPlaceHolder
import novi.norbevel.library.sportsbook.response.CompetitionTeamProbable
import novi.norbevel.library.sportsbook.response.HomeAwayTeam
import novi.norbevel.library.sportsbook.response.Stage
import novi.norbevel.library.sportsbook.response.StageItemActual
import novi.norbevel.library.sportsbook.response.StageItemGroup
import novi.norbevel.library.sportsbook.response.StageItemLeague
import novi.norbevel.library.sportsbook.response.StageItemPlaceHolder

/**
 * Keeps UI state across repeated configure calls, so one instance should serve one screen for as
 * long as its selection should persist.
 */
class SpecialCompetitionStagesConformerImpl : SpecialCompetitionStagesConformer {
    /**
     * The first stage flagged as current. Set on every setStageInfo call, even when the user's
     * selection is kept.
     */
    private var currentActiveStage: Stage? = null
    private var selectedStage: Stage? = null
    private var listOfChips: List<CompetitionStage?>? = null
    /**
     * The user's chosen stage. A null value means no choice yet, which lets setStageInfo seed it
     * from the current stage.
     */
    private var selectedStageSysname: CompetitionStage? = null
    /**
     * Goes into every carousel model. It turns true when the selection changes or show more/less
     * is pressed, and only goes back to false through setScrollToStart.
     */
    private var scrollToStart = false
    /**
     * Keyed by stage sysname. True means the table is collapsed to DEFAULT_TEAMS_NUMBER_TO_DISPLAY
     * rows, false means fully expanded, and no entry means the stage has not been checked yet.
     */
    private var showMoreLessMap = hashMapOf<String?, Boolean?>()
    private val leagueStatisticsConformer: LeagueStatisticsConformer by lazy {
        LeagueStatisticsConformerIml()
    }


    /**
     * Only the first setStageInfo after construction or resetStageChipSelection moves the
     * selection to the current stage. Later calls refresh currentActiveStage but keep the user's
     * chip.
     */
    override fun setStageInfo(stagesList: List<Stage>?) {
        currentActiveStage = stagesList?.firstOrNull { it.isCurrentStage == true }
        if (selectedStageSysname == null) {
            selectedStage = currentActiveStage
            selectedStageSysname = CompetitionStage.fromSysname(currentActiveStage?.sysname)
        }
    }

    /**
     * Builds one chip per stage, with the caption taken from its sysname and the chip marked
     * selected when it equals selectedStageSysname.
     */
    override fun configureChips(stages: List<Stage>?): ChipsCarouseBinderModel {
        listOfChips = stages?.map {
            CompetitionStage.fromSysname(it.sysname)
        }
        val chipsList = listOfChips?.map {
            ChipBinderModel(caption = it?.sysname?.let { sysname ->
                PreLiveEventMappedStringResources.mapToStringResource(sysname)
            }, isSelected = it == selectedStageSysname, sysname = it)
        }
        // Falls back to position 0 when no chip is selected or the list is null. For example,
        // chips [A, B, C] with B selected give 1, and no match gives 0.
        val selectedIndex = chipsList?.indexOfFirst {
            it.isSelected == true
        }?.takeIf { it != -1 } ?: 0
        return ChipsCarouseBinderModel(listOfChips = chipsList, selectedChipPosition = selectedIndex)
    }

    /**
     * Looks up the selected stage again from the fresh list on each call, so the results reflect
     * new data. If no stage matches the selection, it returns null and selectedStage becomes null
     * too.
     */
    override fun configureStage(
        topEventsList: List<CouponMarketViewModel>?,
        stagesList: List<Stage>?,
        teamsList: List<CompetitionMarketViewModel>?
    ): StagesCarouselBinderModel? {
        selectedStage = stagesList?.firstOrNull {
            CompetitionStage.fromSysname(it.sysname) == selectedStageSysname
        }
        if (selectedStage == null) return null
        // Compares sysnames rather than objects, so a refreshed list still counts as active. Only
        // the group stage layout uses this flag.
        val isGroupStageCurrentlyActive = selectedStage?.sysname == currentActiveStage?.sysname
        // League-style stages share one table layout, the group stage has its own, and the listed
        // knockout rounds become match cards. Any other stage type gives no carousel.
        return when (CompetitionStage.fromSysname(selectedStage?.sysname)) {
            CompetitionStage.REGULAR_SEASON -> configureLeagueStage(teamsList = teamsList)
            CompetitionStage.CHAMPIONSHIP_ROUND -> configureLeagueStage(teamsList)
            CompetitionStage.RELEGATION_ROUND -> configureLeagueStage(teamsList)
            CompetitionStage.CONFERENCE_LEAGUE_PLAY_OFF_GROUP -> configureLeagueStage(teamsList)
            CompetitionStage.LEAGUE_STAGE -> configureLeagueStage(teamsList)
            CompetitionStage.GROUP_STAGE -> configureGroupStage(
                teamsList,
                isGroupStageCurrentlyActive
            )

            CompetitionStage.CLAUSURA -> configureLeagueStage(teamsList)
            CompetitionStage.APERTURA -> configureLeagueStage(teamsList)

            CompetitionStage.FINAL,
            CompetitionStage.QUARTER_FINALS,
            CompetitionStage.SEMI_FINALS,
            CompetitionStage.THIRD_PLACE_FINAL,
            CompetitionStage.EIGHTH_FINALS -> configureKnockoutStage(topEventsList)

            else -> null
        }
    }

    /**
     * The scroll flag is raised only on a real change, so tapping the chip that is already
     * selected keeps the current scroll position.
     */
    override fun chipSelected(selectedChip: CompetitionStage?) {
        if (selectedChip != selectedStageSysname) {
            scrollToStart = true
        }
        selectedStageSysname = selectedChip
    }

    override fun setScrollToStart(scrollToStart: Boolean) {
        this.scrollToStart = scrollToStart
    }

    override fun handleHeaderStatisticsClick() {
        leagueStatisticsConformer.toggleStatistics()
    }

    /**
     * Stores the choice under the selected stage's sysname, so configureStage must have run first.
     * The next configureLeagueStage shows 8 rows when showMore is true and every row when it is
     * false.
     */
    override fun handleShowMoreLessClick(showMore: Boolean) {
        setScrollToStart(true)
        showMoreLessMap[selectedStage?.sysname] = showMore
    }

    /**
     * After this, the next setStageInfo selects the current stage again.
     */
    override fun resetStageChipSelection() {
        selectedStageSysname = null
    }

    /**
     * Reads only the first item of the selected stage, and only if it is a league item. Otherwise,
     * or if no team has this id, all three fields in the result are null.
     */
    override fun getSelectedTeamFormMatchesData(teamId: Int): TeamFormMatchesOtherRootData {
        val selectedFormMatchesTeam =
            (selectedStage?.items?.firstOrNull() as? StageItemLeague)?.teams?.firstOrNull {
                it.teamId == teamId
            }
        return TeamFormMatchesOtherRootData(
            teamFormMatchesList = selectedFormMatchesTeam?.formMatches,
            teamCaption = selectedFormMatchesTeam?.caption,
            teamImageId = selectedFormMatchesTeam?.imageId
        )
    }

    /**
     * Builds one card per group item, 280 wide. Each card has a header followed by one row per
     * team, in the group's own order.
     */
    private fun configureGroupStage(
        teamsList: List<CompetitionMarketViewModel>?,
        isGroupStageCurrentlyActive: Boolean
    ): StagesCarouselBinderModel {
        // The group's market is the first entry whose betContextId equals the group's competition
        // history id. Within it, the bet view is the one whose market sysname matches the stage's.
        val binderList = selectedStage?.items?.mapIndexed { index, item ->
            (item as? StageItemGroup).let { stageItemGroup ->
                val groupMarketView =
                    teamsList?.firstOrNull { it.betContextId == stageItemGroup?.competitionHistoryBetContextId }
                val matchingBetView =
                    groupMarketView?.betViews?.firstOrNull { it?.marketSysname == selectedStage?.marketSysname }
                val groupStageResultBinderList = mutableListOf<Any>()
                groupStageResultBinderList += StageHeaderBinderModel(
                    isStageActive = isGroupStageCurrentlyActive,
                    contextModel = matchingBetView
                )
                // showHint is true only for the first team of the first group, so exactly one hint
                // appears in the whole carousel.
                stageItemGroup?.teams?.forEachIndexed { i, item ->
                    groupStageResultBinderList += CompetitionStageResultBinderModel(
                        currentStageActive = isGroupStageCurrentlyActive,
                        team = item,
                        betView = matchingBetView,
                        showHint = i == 0 && index == 0
                    )
                }
                StageBinderModel(
                    stageData = groupStageResultBinderList,
                    stageCaptionKnown = stageItemGroup?.caption.orEmpty(),
                    rootWidth = 280f
                )
            }
        }
        return StagesCarouselBinderModel(binderList, scrollToStart)
    }

    /**
     * Builds a table for each league item: a header with the statistics settings, then ranked team
     * rows with statistics from the shared leagueStatisticsConformer.
     */
    private fun configureLeagueStage(teamsList: List<CompetitionMarketViewModel>?): StagesCarouselBinderModel {
        val binderList = selectedStage?.items?.mapIndexed { index, item ->
            val leagueStageItem = item as? StageItemLeague
            val teamsForStage = teamsList?.firstOrNull {
                it.betContextId == leagueStageItem?.competitionHistoryBetContextId
            }
            val matchingBetView =
                teamsForStage?.betViews?.firstOrNull { it?.marketSysname == selectedStage?.marketSysname }
            val stageBinderModel = mutableListOf<Any>()
            stageBinderModel += StageHeaderBinderModel(
                contextModel = matchingBetView,
                statisticsSettingsModel = leagueStatisticsConformer.statisticsHeader
            )
            // Start Show more Show less logic
            if (showMoreLessMap[selectedStage?.sysname] == null && leagueStageItem != null) {
                if ((leagueStageItem.teams?.count() ?: 0) > DEFAULT_TEAMS_NUMBER_TO_DISPLAY) {
                    showMoreLessMap[selectedStage?.sysname] = true
                }
            }
            // For example, 12 teams with no entry set the map to true and show 8 rows. After the
            // user picks show more, the entry is false and all 12 show. With 5 teams there is no
            // entry, so 5 rows show.
            val itemsNumber =
                if (showMoreLessMap[selectedStage?.sysname] == true) DEFAULT_TEAMS_NUMBER_TO_DISPLAY else leagueStageItem?.teams?.count()
                    ?: 0 // End Show more Show less logic

            // Teams keep their order from the item, so a collapsed table shows its first 8 teams.
            leagueStageItem?.teams?.take(itemsNumber)?.forEach {
                stageBinderModel += CompetitionStageResultBinderModel(
                    ranking = it.totalRanking?.rank?.toString(),
                    team = it,
                    betView = matchingBetView,
                    statisticsData = leagueStatisticsConformer.getStatisticsResults(it)
                )
            }
            StageBinderModel(
                stageBinderModel,
                rootWidth = null,
                stageCaptionVisibility = false,
                showMore = showMoreLessMap[selectedStage?.sysname]
            )
        }
        return StagesCarouselBinderModel(binderList, scrollToStart)
    }


    /**
     * Returns a builder that adds the home team's row and then the away team's row to whatever
     * list it is applied to.
     */
    private fun getHomeAwayTeamsKnockoutsPlaceHolders(groupStageItem: StageItemPlaceHolder?): MutableList<Any>.() -> Unit {
        return {
            getSingleTeamKnockoutsPlaceHolder(groupStageItem?.homeTeam)(this)
            getSingleTeamKnockoutsPlaceHolder(groupStageItem?.awayTeam)(this)
        }
    }

    /**
     * The discriminator decides the row type. A null team or an unknown discriminator adds
     * nothing, which leaves that side of the match without a row.
     */
    private fun getSingleTeamKnockoutsPlaceHolder(homeAwayTeam: HomeAwayTeam?): MutableList<Any>.() -> Unit {
        return {
            when (homeAwayTeam?.discriminator) {
                // A placeholder team shows its outcome sysname as the title, falling back to
                // R.string.empty, and its grouping sysname as a localized subtitle.
                StageTeamsType.TEAM_PLACEHOLDER.type -> {
                    val groupStageTeamPlaceHolder = homeAwayTeam as? CompetitionTeamPlaceHolder
                    add(
                        KnockoutUnreleasedResultBinderModel(
                            resultTitle = groupStageTeamPlaceHolder?.outcomeSysname?.let {
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            } ?: R.string.empty,
                            resultSubtitle = null,
                            resultSubtitleLocalized = groupStageTeamPlaceHolder?.groupingSysname?.let {
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            }
                        )
                    )
                }

                StageTeamsType.TEAM_ACTUAL.type -> {
                    add(
                        CompetitionStageResultBinderModel(
                            team = homeAwayTeam as? CompetitionTeamActual
                        )
                    )
                }

                // A probable team uses the same title, but its subtitle is the raw teams caption,
                // not a string resource.
                StageTeamsType.TEAM_PROBABLE.type -> {
                    val groupStageTeamProbable = homeAwayTeam as? CompetitionTeamProbable
                    add(
                        KnockoutUnreleasedResultBinderModel(
                            resultTitle = groupStageTeamProbable?.outcomeSysname?.let {
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            } ?: R.string.empty,
                            resultSubtitle = groupStageTeamProbable?.teamsCaption.orEmpty(),
                            resultSubtitleLocalized = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds two result rows, home first and then away. Each row gets the bet item whose code
     * matches that team's bet code, and both carry the same match result.
     */
    private fun getHomeAwayTeams(
        stageItem: StageItemActual?,
        matchingBetView: EventsMarketOddsModel?
    ): MutableList<Any>.() -> Unit {

        return {
            add(
                CompetitionStageResultBinderModel(
                    betItem = matchingBetView?.betItems?.firstOrNull {
                        it?.code == stageItem?.homeTeam?.betCode
                    }, isHomeTeam = true, stageItemResult = stageItem?.result,
                    team = stageItem?.homeTeam
                )
            )
            add(
                CompetitionStageResultBinderModel(
                    betItem = matchingBetView?.betItems?.firstOrNull {
                        it?.code == stageItem?.awayTeam?.betCode
                    }, isHomeTeam = false, stageItemResult = stageItem?.result,
                    team = stageItem?.awayTeam
                )
            )
        }
    }

    /**
     * Always returns a model, though its list is null when the selected stage has no items. Each
     * item becomes a card 212 wide.
     */
    private fun configureKnockoutStage(topEventsList: List<CouponMarketViewModel>?): StagesCarouselBinderModel? {
        return StagesCarouselBinderModel(selectedStage?.items?.map { item ->
            when (item.discriminator) {
                KnockoutStageType.MATCH_ACTUAL.type -> {
                    (item as? StageItemActual).let { stageItemActual ->
                        val groupMarketView =
                            topEventsList?.firstOrNull()?.betViews?.firstOrNull()
                        val betViewItem =
                            groupMarketView?.items?.firstOrNull { betViewItem ->
                                betViewItem.eventBetContextId == stageItemActual?.eventHistoryBetContextId
                            }
                        val matchingBetView =
                            betViewItem?.markets?.firstOrNull { it.betTypeSysname == selectedStage?.marketSysname }

                        val groupStageResultBinderList = mutableListOf<Any>()
                        groupStageResultBinderList += StageHeaderBinderModel(
                            stageItem = stageItemActual, activeStatusTitle = groupMarketView?.marketCaptions?.firstOrNull {
                                it.betTypeSysname == selectedStage?.marketSysname
                            }?.marketCaption
                        )
                        getHomeAwayTeams(
                            stageItem = stageItemActual,
                            matchingBetView = matchingBetView
                        )(groupStageResultBinderList)
                        StageBinderModel(
                            stageData = groupStageResultBinderList,
                            stageCaptionLocalized = stageItemActual?.matchUpSysname?.let {
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            } ?: R.string.empty,
                            betContextId = stageItemActual?.eventHistoryBetContextId,
                            isLive = betViewItem?.isLive,
                            rootWidth = 212f,
                            isClickable = (stageItemActual?.result == null && stageItemActual?.eventHistoryBetContextId != null)
                        )
                    }
                }

                // An unplayed tie shows a header and then two team rows built from placeholder or
                // probable teams.
                KnockoutStageType.MATCH_PLACEHOLDER.type -> {
                    (item as? StageItemPlaceHolder).let { stageItemPlaceHolder ->
                        val groupStageResultBinderList = mutableListOf<Any>()
                        groupStageResultBinderList += StageHeaderBinderModel(stageItem = stageItemPlaceHolder)
                        getHomeAwayTeamsKnockoutsPlaceHolders(
                            groupStageItem = stageItemPlaceHolder
                        )(groupStageResultBinderList)
                        StageBinderModel(
                            stageData = groupStageResultBinderList,
                            stageCaptionLocalized = stageItemPlaceHolder?.matchUpSysname?.let {
                                PreLiveEventMappedStringResources.mapToStringResource(it)
                            } ?: R.string.empty,
                            rootWidth = 212f
                        )
                    }
                }

                else -> StageBinderModel(
                    stageData = null,
                    rootWidth = 212f
                )
            }
        }, scrollToStart)
    }

    companion object {
        /**
         * The number of rows a collapsed league table shows. Tables longer than this start
         * collapsed.
         */
        private const val DEFAULT_TEAMS_NUMBER_TO_DISPLAY = 8
    }
}
