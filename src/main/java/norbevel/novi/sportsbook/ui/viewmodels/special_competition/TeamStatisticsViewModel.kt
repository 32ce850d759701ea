/*
 * Loads a team's statistics for a competition context and turns them into view state for the
 * screen. The statistics response comes first; it fills the header LiveData, and then the events
 * and outrights requests start. postData runs either when each of those requests finishes outside
 * a dispatch group, or once after the group's notify. The selected market is shared between the
 * factory callback, onMarketChange and the scroll and hint checks, and it decides which items
 * postData builds.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.data_factories.special_competition.TeamStatisticsDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsHeaderModel

import kotlinx.coroutines.launch

import novi.norbevel.library.extensions.toMutableList
import novi.norbevel.library.extensions.toMutableMap
import novi.norbevel.library.sportsbook.controllers.specialCompetition.StatisticsCompetitionEventsController
import novi.norbevel.library.sportsbook.controllers.specialCompetition.StatisticsCompetitionOutrightsController
import novi.norbevel.library.sportsbook.controllers.specialCompetition.TeamStatisticsController
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class TeamStatisticsViewModel(application: Application,private val dataFactory: TeamStatisticsDataFactory) : BaseViewModel(application){


    /**
     * Stays null until fetchDataResponse gets a value. While this or
     * competitionHistoryBetContextId is null, getOptaStatistics sends no request.
     */
    var teamId:Int? = null
    var competitionHistoryBetContextId:Int? = null

    private var eventLocalData:CouponMarketViewModel? = null
    private var optaStatisticslocalData: OptaTeamStatisticsModel? = null
    private var outRightsLocalData:Map<Int, CompetitionMarketViewModel>?=null
    private var headerViewLiveData: MutableLiveData<TeamStatisticsHeaderModel?> = MutableLiveData()
    private var selectedMarket:StatisticsMarketsSysNames = StatisticsMarketsSysNames.MARKETS

    private val teamStatisticsController by lazy { TeamStatisticsController() }
    private val teamStatisticsCompetitionEventsController by lazy { StatisticsCompetitionEventsController() }
    private val teamStatisticsCompetitionOutrightsController by lazy { StatisticsCompetitionOutrightsController() }

    val loadingView = mutableListOf(LoadingModel(R.drawable.ic_logo_toolbar_n_dark,R.color.colorWhite))

    override fun postData() {
        super.postData()
        viewModelScope.launch {
            // With no statistics loaded yet, this is null, so the state becomes Loaded(null).
            val optaStatistics = optaStatisticslocalData?.let {optaModel->
                dataFactory.getViewItems(selectedMarket,
                    eventLocalData,
                    outRightsLocalData?.toMutableList()){
                    // The factory can report a market back through this lambda, so the scroll and
                    // hint checks see the market it actually rendered.
                    selectedMarket = it
                }.invoke(optaModel)
            }

            viewState = ViewState.Loaded(optaStatistics)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // Only the current headerViewLiveData instance loses its observers, because
        // observeHeaderInfo may have replaced earlier ones.
        headerViewLiveData.removeObservers(owner)
    }

    fun observeHeaderInfo(viewLifecycleOwner: LifecycleOwner, observer: Observer<in TeamStatisticsHeaderModel?>){
        // A fresh LiveData drops any earlier observers and the last posted header. Call this
        // before fetching so that the header from the next response arrives.
        headerViewLiveData = MutableLiveData()
        headerViewLiveData.observe(viewLifecycleOwner, observer)
    }

    fun bottomSheetCreateData() = optaStatisticslocalData

    /**
     * Null arguments keep the stored ids, so a call with no arguments fetches again for the last
     * team and context.
     */
    fun fetchDataResponse(teamId: Int? = null, competitionHistoryBetContextId: Int? = null){
        teamId?.let {
            this.teamId = it
        }
        competitionHistoryBetContextId?.let {
            this.competitionHistoryBetContextId = it
        }

        getOptaStatistics()
    }

    fun shouldBeScrollable() = selectedMarket!=StatisticsMarketsSysNames.PLAYERS

    fun shouldSowHintAtPlayers() = selectedMarket == StatisticsMarketsSysNames.PLAYERS

    private fun getOptaStatistics(){
        teamId?.let { teamId->
            competitionHistoryBetContextId?.let { betContextId->
                disposable(teamStatisticsController.response){
                    optaStatisticslocalData = it
                    headerViewLiveData.postValue(dataFactory.fetchHeaderModel()(it))
                    getEventsAndOutrights()
                }

                teamStatisticsController.initRequest(teamId,betContextId)
                teamStatisticsController.fetchData()
            }
        }
    }

    private fun getEventsAndOutrights(){
        val competitionHistoryBetContextIds = optaStatisticslocalData?.markets?.competitionHistoryBetContextIds
        dispatchGroupDisposable(teamStatisticsCompetitionEventsController.response){
            val events = it?.getOrNull() ?: return@dispatchGroupDisposable
            eventLocalData = with(dataFactory) { events.convertCouponLocal() }
            if (dispatchGroup==null){
                postData()
            }
        }

        // The boolean ties the outrights listener to the group only when context ids exist. This
        // matches the request below, which is sent under the same condition.
        dispatchGroupDisposable(teamStatisticsCompetitionOutrightsController.response, competitionHistoryBetContextIds != null){
            val outrights = it?.getOrNull() ?: return@dispatchGroupDisposable
            // Outrights with no betContextId all get key 0, so only one of them can stay in the
            // map.
            outRightsLocalData = outrights.filterNotNull().toMutableMap { item ->
                item?.betContextId?:0
            }

            if (dispatchGroup==null){
                postData()
            }
        }

        competitionHistoryBetContextId?.let {
            teamStatisticsCompetitionEventsController.initRequest(it)
            teamStatisticsCompetitionEventsController.fetchData()
            // Outrights are requested only when the statistics response lists context ids. Without
            // them, only the events request runs, and the group waits for it alone.
            competitionHistoryBetContextIds?.let {ids->
                teamStatisticsCompetitionOutrightsController.initRequest(ids)
                teamStatisticsCompetitionOutrightsController.fetchData()
            }
            // When both responses arrive under the group, the group is cleared before postData.
            // Later single responses then see a null dispatchGroup and post directly.
            dispatchGroup?.notify {
                dispatchGroup = null
                postData()
            }
        }
    }

    /**
     * Returns a new function value on each call; invoking it stores the market and rebuilds the
     * items from cached data without any request.
     */
    fun onMarketChange() = fun(market:StatisticsMarketsSysNames){
        selectedMarket = market
        postData()
    }

    // clears the cached data and posts the loading view in place of the content
    fun cleanViewModelData(){
        // The statistics, teamId and context id are kept, so bottomSheetCreateData still returns
        // the last statistics after a reset.
        eventLocalData = null
        outRightsLocalData = null
        selectedMarket = StatisticsMarketsSysNames.MARKETS
        viewState = (
            ViewState.Loaded(
                Triple(loadingView,null,null)
            )
        )
    }
}
