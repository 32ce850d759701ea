/*
 * Maps a player statistics response into header and league summary models, and builds the item
 * list for a player screen that has a markets tab and a statistics tab.
 * PlayerStatisticsDataFactory keeps per-player UI state: the collapsed competition ids, the chosen
 * tab and the expand-all toggle. Most methods return lambdas. The getViewItems lambda fills the
 * list it is given with competition or statistics items, then runs a footer step and builds a
 * filter model. The collapse and tab callbacks only change state, which the next getViewItems call
 * reads, and clearCurrentPlayerData resets that state between players.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsComponent
import norbevel.novi.sportsbook.utils.delegates.PlayersPosition
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.specialCompetition.HeaderStatistics
import novi.norbevel.library.sportsbook.response.specialCompetition.PlayerStatisticsModel
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformer
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformerImplementation
import norbevel.novi.sportsbook.utils.delegates.TeamsAndPlayersCompetitionsConformer
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import novi.norbevel.library.sportsbook.internal.models.events.BetSourceType

/**
 * Null texts become empty strings and missing image ids are passed as -1. The first participating
 * team supplies the national-team image and the second the league-team image. Only the singular
 * label of the position pair is used, and an unmapped position falls back to R.string.empty.
 */
fun PlayerStatisticsModel.toHeaderModel() = PlayerStatisticsHeaderModel(
    playerName = playerCaption ?: "",
    playerNationalTeamImageUrl = SportsUtils.getImageUrl(participatingTeams?.firstOrNull()?.imageId ?: -1),
    playerLeagueTeamImageUrl = SportsUtils.getImageUrl(participatingTeams?.secondOrNull()?.imageId ?: -1),
    playerPosition = position?.toPlayerFieldPosition()?.first ?: R.string.empty,
    playerAge = age?.toString().orEmpty(),
    jerseyNumber = jerseyNumber?.toString().orEmpty(),
    jerseyNumberColorCode = jerseyColorCode.toJerseyColor(),
    jerseyImage = SportsUtils.getImageUrl(jerseyBackImageId ?: -1),
    playerStatisticsLeagueViewModel = headerCompactStatistics?.toPlayerStatisticsLeagueModel()
)

/**
 * Null fields fall back to an empty caption, 0 matches and 0 minutes, and null stats give an empty
 * list.
 */
fun HeaderStatistics.toPlayerStatisticsLeagueModel() = PlayerStatisticsLeagueModel(
    leagueLogo = SportsUtils.getImageUrl(competitionHistoryImageId ?: -1),
    leagueCaption = competitionHistoryCaption ?: "",
    matchesParticipated = matchesPlayed ?: 0,
    participationTotalDuration = totalMinutesPlayed ?: 0,
    listOfStatisticComponents = stats?.map {
        // All components share one hasPlayedAtLeastOneMatch flag taken from matchesPlayed, with
        // null counted as 0. Only the sysname "CARDS" shows the top images.
        TeamStatisticsComponent(
            topImagesVisibility = it.sysname == "CARDS",
            textTop = it.sysname,
            textMiddle = it.value?.roundAndRemoveExtra0().orEmpty(),
            textBottom = it.descriptionSysname.orEmpty(),
            hasPlayedAtLeastOneMatch = (matchesPlayed ?: 0).isGreaterThan(
                0
            )
        )
    }.orEmpty()
)

/**
 * The map is rebuilt on every call. Each pair holds the singular and then the plural label, and
 * both Unknown and any unlisted value give null.
 */
fun Int.toPlayerFieldPosition() = mapOf<Int, Pair<Int, Int>?>(
    PlayersPosition.Unknown.value to null,
    PlayersPosition.GoalKeeper.value to Pair(
        R.string.playerPositionGoalkeeper,
        R.string.playerPositionGoalkeepers
    ),
    PlayersPosition.Defender.value to Pair(
        R.string.playerPositionDefender,
        R.string.playerPositionDefenders
    ),
    PlayersPosition.Midfielder.value to Pair(
        R.string.playerPositionMidfielder,
        R.string.playerPositionMidfielders
    ),
    PlayersPosition.Attacker.value to Pair(
        R.string.playerPositionAttacker,
        R.string.playerPositionAttackers
    ),
)[this]

class PlayerStatisticsDataFactory {

    /**
     * Ids of collapsed competitions, handed to the conformer on each build.
     */
    private var collapsedItems = mutableSetOf<Int>()
    /**
     * Forced to STATISTICS when a build finds no competitions, and it stays so until another tab
     * is picked or the data is cleared.
     */
    private var selectedMarketTab = StatisticsMarketsSysNames.MARKETS
    private var isExpanded = true
    /**
     * Ids from the last competition build; collapse-all copies them into collapsedItems.
     */
    private var filteredCompetitionMarketIds = mutableListOf<Int>()

    private val competitionsConformer by lazy { TeamsAndPlayersCompetitionsConformer() }
    private val statisticsConformer: SpecialUiStatsConformer by lazy { SpecialUiStatsConformerImplementation() }
    private val oddRepresentationFactory = OddRepresentationFactory()

    fun getHeader(playerStatisticsModel: PlayerStatisticsModel) = playerStatisticsModel.toHeaderModel()

    /**
     * Restores the defaults: everything expanded and the markets tab selected.
     */
    fun clearCurrentPlayerData() {
        collapsedItems = mutableSetOf()
        isExpanded = true
        filteredCompetitionMarketIds = mutableListOf()
        selectedMarketTab = StatisticsMarketsSysNames.MARKETS
    }

    /**
     * Competition items are always built first into a separate list, even on the statistics tab,
     * because that build refreshes the competition ids and isExpanded.
     */
    fun getViewItems(localData: PlayerTempLocalData?): (MutableList<Any>) -> Triple<MutableList<Any>, TeamStatisticsFilterMarketsModel?, List<StatisticsMarketModel>?> {
        return {
            val list = mutableListOf<Any>()
            val competitionItems = getCompetitionItems(localData).invoke(list)
            // With no competitions only the statistics tab exists, so the selection is switched
            // before the tabs are built and that tab is marked selected.
            if (competitionItems.isEmpty()) {
                selectedMarketTab = StatisticsMarketsSysNames.STATISTICS
                setStatisticsTabSelected(localData, getAvailableMarketTabs(true)).invoke(it)
            } else {
                val marketTabsModel = getAvailableMarketTabs(false)

                when (selectedMarketTab) {
                    StatisticsMarketsSysNames.MARKETS -> {
                        // Only the markets branch copies the competition items into the caller's
                        // list.
                        it.addAll(competitionItems)
                        setMarketsTabSelected(marketTabsModel).invoke(it)
                    }
                    StatisticsMarketsSysNames.STATISTICS -> {
                        setStatisticsTabSelected(localData, marketTabsModel).invoke(it)
                    }
                    else -> Triple(
                        it,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Null ids are ignored, and the change shows on the next getViewItems call.
     */
    fun expandCollapseLeague(): (Int?) -> Unit {
        return { competitionId ->
            competitionId?.let { collapsedItems.addOrRemove(it) }
        }
    }

    /**
     * Only records the choice; an empty competition build overrides it.
     */
    fun onMarketTabSelected(): (StatisticsMarketsSysNames) -> Unit {
        return { selectedTab ->
            selectedMarketTab = selectedTab
        }
    }

    private fun setMarketsTabSelected(marketTabsModels: List<StatisticsMarketModel>): (MutableList<Any>) -> Triple<MutableList<Any>, TeamStatisticsFilterMarketsModel?, List<StatisticsMarketModel>?> {
        return {
            val (items, filter) = createInnerFiltersForMarkets().invoke(it)
            val triple = addFooter().invoke(Pair(items, filter))
            Triple(triple.first, triple.second, marketTabsModels)
        }
    }

    private fun setStatisticsTabSelected(
        localData: PlayerTempLocalData?,
        marketTabsModels: List<StatisticsMarketModel>
    ): (MutableList<Any>) -> Triple<MutableList<Any>, TeamStatisticsFilterMarketsModel?, List<StatisticsMarketModel>?> {
        return {
            val items = getStatisticsItems(localData).invoke(it)
            val filter = createInnerFiltersForStatistics(localData).invoke(it)
            val triple = addFooter().invoke(Pair(items, filter))
            Triple(triple.first, triple.second, marketTabsModels)
        }
    }

    /**
     * Collapse-all adds only the ids from the last build, so it does nothing before getViewItems
     * has run. Expand-all clears every id.
     */
    fun expandCollapseAll() {
        isExpanded = !isExpanded
        if (isExpanded) {
            expandAllCompetitions()
        } else {
            collapseAllCompetitions()
        }
    }

    private fun expandAllCompetitions() = collapsedItems.clear()

    private fun collapseAllCompetitions() {
        collapsedItems.addAll(filteredCompetitionMarketIds)
    }

    /**
     * Compares counts only, not ids. For example, with 3 competitions, {5} gives MIDDLE and {5, 6,
     * 7} gives COLLAPSED_ALL, while 0 competitions with a leftover id gives MIDDLE.
     */
    private fun checkSizeOfCollapsedItems(sizeOfCurrentCompetitions: Int?): StatesOfExpandCollapse {
        return when {
            collapsedItems.isEmpty() -> StatesOfExpandCollapse.EXPANDED_ALL
            collapsedItems.size != sizeOfCurrentCompetitions -> StatesOfExpandCollapse.MIDDLE
            else -> StatesOfExpandCollapse.COLLAPSED_ALL
        }
    }

    /**
     * Builds a single outrights entry. Its flag is true when the list has items, and the icon
     * shows expand while isExpanded is false.
     */
    private fun createInnerFiltersForMarkets(): (MutableList<Any>) -> Pair<MutableList<Any>, TeamStatisticsFilterMarketsModel> {
        return {
            val list = mutableListOf<TeamStatisticsMarketFilter>()
            list.add(
                TeamStatisticsMarketFilter(
                    null,
                    null,
                    R.string.outRights,
                    null,
                    null,
                    null,
                    true
                )
            )
            val model =
                TeamStatisticsFilterMarketsModel(
                    list,
                    it.isNotEmpty(),
                    if (!isExpanded) R.drawable.ic_expand_dark_special_comp else R.drawable.ic_collapse_dark_special_comp
                )
            Pair(it, model)
        }
    }

    /**
     * The list passed in is not read. The single entry shows the competition caption and image,
     * with the flag set to false and no icon.
     */
    private fun createInnerFiltersForStatistics(localData: PlayerTempLocalData?): (MutableList<Any>) -> TeamStatisticsFilterMarketsModel {
        return {
            val list = mutableListOf<TeamStatisticsMarketFilter>()
            list.add(
                TeamStatisticsMarketFilter(
                    null,
                    localData?.competitionCaption ?: "",
                    null,
                    SportsUtils.getImageUrl(localData?.competitionImageId ?: -1),
                    null,
                    null,
                    true
                )
            )
            TeamStatisticsFilterMarketsModel(list, false, null)
        }
    }

    /**
     * The ids are cleared so they reflect only this build. When localData or its competitions are
     * null, the count is 0.
     */
    private fun getCompetitionItems(localData: PlayerTempLocalData?): (MutableList<Any>) -> MutableList<Any> {
        return {
            filteredCompetitionMarketIds.clear()
            localData?.competitions?.onEach { item ->
                val (list, competitionsIds) = competitionsConformer.competitionsConvert(
                    item.value,
                    localData.betCode,
                    oddRepresentationFactory,
                    BetSourceType.Players.type,
                    collapsedItems
                )
                it.addAll(list)
                filteredCompetitionMarketIds.addAll(competitionsIds)
            }
            updateIsExpanded(filteredCompetitionMarketIds.size)
            it
        }
    }

    /**
     * Null statistics leave the list unchanged.
     */
    private fun getStatisticsItems(localData: PlayerTempLocalData?): (MutableList<Any>) -> MutableList<Any> {
        return {
            localData?.statistics?.apply {
                it.addAll(statisticsConformer.getStats(this, localData.hasAtLeastOneAppearance))
            }
            it
        }
    }

    /**
     * Hands the list to the footer section lambda and returns the same pair instance.
     */
    private fun addFooter(): (Pair<MutableList<Any>, TeamStatisticsFilterMarketsModel>) -> Pair<MutableList<Any>, TeamStatisticsFilterMarketsModel> {
        return {
            GenericConfigCountryFooterManager.getFooterSection(false).invoke(it.first)
            it
        }
    }

    /**
     * A mixed state keeps the previous value. With 3 competitions, the toggle reads expanded until
     * all three are collapsed.
     */
    private fun updateIsExpanded(sizeOfCompetition: Int?) {
        sizeOfCompetition ?: return
        isExpanded = when (checkSizeOfCollapsedItems(sizeOfCompetition)) {
            StatesOfExpandCollapse.EXPANDED_ALL -> true
            StatesOfExpandCollapse.COLLAPSED_ALL -> false
            StatesOfExpandCollapse.MIDDLE -> isExpanded
        }
    }

    /**
     * The markets tab is added first and only when competitions exist, and the statistics tab is
     * always added.
     */
    private fun getAvailableMarketTabs(isCompetitionsListEmpty: Boolean): List<StatisticsMarketModel> {
        val list = mutableListOf<StatisticsMarketModel>()

        if (!isCompetitionsListEmpty) list.add(
            StatisticsMarketModel(
                StatisticsMarketsSysNames.MARKETS.resource,
                StatisticsMarketsSysNames.MARKETS,
                isSelected = selectedMarketTab == StatisticsMarketsSysNames.MARKETS
            )
        )

        list.add(
            StatisticsMarketModel(
                StatisticsMarketsSysNames.STATISTICS.resource,
                StatisticsMarketsSysNames.STATISTICS,
                isSelected = selectedMarketTab == StatisticsMarketsSysNames.STATISTICS
            )
        )

        return list
    }
}
