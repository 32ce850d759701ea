/*
 * Loads a player's statistics and then the outright markets for that player's competitions, and
 * merges both into one cached PlayerTempLocalData that the data factory turns into list items.
 * fetchPlayerData posts a loading state and subscribes to the player controller. On a response it
 * builds the cache, posts a header event and calls fetchMarketsData, whose response fills in
 * competitions and posts the loaded list. Tab, expand and collapse actions change state inside the
 * data factory, then repost from the same cache.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsDataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsHeaderModel
import norbevel.novi.sportsbook.data_factories.special_competition.PlayerTempLocalData
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import novi.norbevel.library.extensions.toMutableMap
import novi.norbevel.library.sportsbook.controllers.specialCompetition.PlayerStatisticsController
import novi.norbevel.library.sportsbook.controllers.specialCompetition.StatisticsCompetitionOutrightsController
import novi.norbevel.library.sportsbook.response.specialCompetition.PlayerStatisticsModel

class PlayerStatisticsViewModel(
    application: Application,
    private val dataFactory: PlayerStatisticsDataFactory
) : BaseViewModel(application) {

    /**
     * Read only when fetchPlayerData builds its request; if it is still null, 0 is sent as the
     * player id.
     */
    var playerId: Int? = null
    /**
     * The cache shared by both response handlers. It stays null until a player response arrives,
     * and every later copy on it is skipped while it is null.
     */
    private var playerLocalData: PlayerTempLocalData? = null
    /**
     * Filled only by updateHeader and exposed only through observePlayerHeaderSection;
     * stopObservation removes its observers for the given owner.
     */
    private val playerHeaderSectionData =
        SingleLiveEvent<PlayerStatisticsHeaderModel>()
    private val playerStatisticsController: PlayerStatisticsController by lazy {
        PlayerStatisticsController()
    }
    private val playerStatisticsCompetitionOutRightsController: StatisticsCompetitionOutrightsController by lazy {
        StatisticsCompetitionOutrightsController()
    }

    override fun postData() {
        super.postData()
        // getViewItems returns a function, which is applied to a fresh empty list so each post
        // builds its items from scratch.
        val items = dataFactory.getViewItems(playerLocalData)(arrayListOf())
        viewState = ViewState.Loaded(items)
    }

    fun postLoadingState() {
        viewState = (
            ViewState.Loading(
                mutableListOf(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n_dark,
                        R.color.colorWhite
                    )
                )
            )
        )
    }

    fun clearCurrentPlayerData() {
        playerLocalData = null
        dataFactory.clearCurrentPlayerData()
    }

    fun fetchPlayerData(competitionHistoryBetContextId: Int?, teamId: Int?) {
        postLoadingState()
        // The subscription key is the response's hash code as a string, so disposing any previous
        // entry first leaves only one live subscription when fetchPlayerData is called again.
        playerStatisticsController.response
            .hashCode()
            .toString()
            .let {
                disposables[it]?.dispose()
                disposables[it] = playerStatisticsController.response.subscribe { event ->
                    event.getOrNull()?.let { playerData ->
                        val betContextIds =
                            playerData.markets?.competitionHistoryBetContextIds
                        val expandedStatistics = playerData.expandedStatistics
                        val teamPlayers = playerData.teamPlayers
                        val teamName = playerData.teamCaption
                        val teamImageId = playerData.teamImageId
                        val headerCompactImageId =
                            playerData.headerCompactStatistics?.competitionHistoryImageId
                        val headerCompactCaption =
                            playerData.headerCompactStatistics?.competitionHistoryCaption ?: ""

                        val matchesPlayed = playerData.headerCompactStatistics?.matchesPlayed ?: 0
                        // A missing match count counts as 0, so hasAtLeastOneAppearance is false;
                        // with 3 matches played it is true.
                        val showHeaderStatisticsWidget = matchesPlayed isGreaterThan 0

                        // competitions starts as null and is filled in later when the markets
                        // response arrives, which triggers the next postData.
                        playerLocalData = PlayerTempLocalData(
                            competitions = null,
                            competitionHistoryBetContextIds = betContextIds,
                            statistics = expandedStatistics,
                            teamPlayers = teamPlayers,
                            teamCaption = teamName,
                            teamImageId = teamImageId,
                            competitionCaption = headerCompactCaption,
                            competitionImageId = headerCompactImageId,
                            hasAtLeastOneAppearance = showHeaderStatisticsWidget
                        )

                        // This must run after the cache is assigned, because updateHeader copies
                        // betCode into it and fetchMarketsData reads the bet context ids from it.
                        updateHeader(playerData)
                        fetchMarketsData()
                    }
                }
            }
        // Null ids become 0 in the request.
        playerStatisticsController.initRequest(
            competitionHistoryBetContextId ?: 0,
            teamId ?: 0,
            playerId ?: 0
        )
        playerStatisticsController.fetchData()
    }

    private fun updateHeader(playerData: PlayerStatisticsModel?) {
        // The betCode copy runs before the null check, so a null playerData clears betCode in the
        // cache.
        playerLocalData = playerLocalData?.copy(
            betCode = playerData?.betCode
        )
        playerData ?: return
        val headerData = dataFactory.getHeader(playerData)
        playerHeaderSectionData.postValue(headerData)
    }

    /**
     * Returns a handler rather than acting directly. Each call of the handler records the chosen
     * tab in the factory and then rebuilds the list.
     */
    fun onMarketTabSelected() = { sysNames: StatisticsMarketsSysNames ->
        dataFactory.onMarketTabSelected()(sysNames)
        postData()
    }

    /**
     * Only the second value of the pair is passed to the factory; the first is ignored.
     */
    val expandCollapseLeague: (Pair<Int, Int>) -> Unit = {
        dataFactory.expandCollapseLeague()(it.second)
        postData()
    }

    fun observePlayerHeaderSection(
        owner: LifecycleOwner,
        observer: Observer<PlayerStatisticsHeaderModel>
    ) = playerHeaderSectionData.observe(
        owner,
        observer
    )

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        playerHeaderSectionData.removeObservers(owner)
        // Also stops the outrights controller's SignalR observation, along with the base class
        // cleanup and the header observers.
        playerStatisticsCompetitionOutRightsController.stopSignalRObservation()
    }

    /**
     * Every part is null until a player response has filled the cache.
     */
    fun getDataForRelatedBs() =
        Triple(getTeamPlayersForBs(), getTeamName(), getTeamImageId())

    fun expandCollapseAction() {
        dataFactory.expandCollapseAll()
        postData()
    }

    private fun fetchMarketsData() {
        playerStatisticsCompetitionOutRightsController.response
            .hashCode()
            .toString()
            .let {
                disposables[it]?.dispose()
                // Keyed by the same hash-code scheme as in fetchPlayerData, so refetching replaces
                // the previous markets subscription.
                disposables[it] =
                    playerStatisticsCompetitionOutRightsController.response.subscribe { event ->
                        event.getOrNull()?.let { context ->
                            playerLocalData =
                                playerLocalData?.copy(competitions = context.filterNotNull().toMutableMap { mapper -> mapper.betContextId ?: 0 })
                            postData()
                        }
                    }
            }

        // With no bet context ids the markets request is not made, so the player data is posted
        // without markets.
        val betContextIds = playerLocalData?.competitionHistoryBetContextIds
        if (betContextIds != null) {
            playerStatisticsCompetitionOutRightsController.initRequest(betContextIds)
            playerStatisticsCompetitionOutRightsController.fetchData()
        } else {
            postData()
        }
    }

    private fun getTeamPlayersForBs() =
        playerLocalData?.teamPlayers?.let { ArrayList(it) }

    private fun getTeamName() = playerLocalData?.teamCaption
    private fun getTeamImageId() = playerLocalData?.teamImageId

}
