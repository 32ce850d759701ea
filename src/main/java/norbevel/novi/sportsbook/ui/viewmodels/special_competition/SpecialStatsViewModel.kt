/*
 * Loads team statistics for a special competition screen and turns the last response plus the
 * selected tab into view state through the data factory. fetchData caches each controller response
 * and maps it for the current tab. Tab changes arrive through the callback from
 * onMarketInitializationOrChange, which updates the tab and sticky-view flag and then calls
 * postData. postData rebuilds the tab list and, once a response is cached, the content list.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.SpecialStatsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

import novi.norbevel.library.sportsbook.controllers.specialCompetition.TeamStatisticsController
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class SpecialStatsViewModel(application: Application, private val dataFactory: SpecialStatsDataFactory) : BaseViewModel(application) {

    /**
     * Last statistics response; while it is null, postData posts only the tabs and leaves
     * viewState unchanged.
     */
    private var cashedData: OptaTeamStatisticsModel? = null
    private val listOfTabs = MutableLiveData<List<MarketFilterViewModel>>()
    private val shouldSowStickyViewForResultsView = MutableLiveData<Boolean>()
    /**
     * Tab selected before any tab callback arrives; it drives both the tab list and the content
     * mapping.
     */
    private var selectedTabEnum = "STATISTICS"
    private val teamStatisticsController by lazy { TeamStatisticsController() }

    override fun postData() {
        // The tab list is rebuilt from the current selection, so a tab change shows up in the tabs
        // as well as the content.
        listOfTabs.postValue(dataFactory.fetchHorizontalRecyclerData(selectedTabEnum))
        cashedData?.let {
            val updatedList = dataFactory.fetchDataForEachSelectedTab(selectedTabEnum,it)
            viewState = ViewState.Loaded(updatedList)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        listOfTabs.removeObservers(owner)
        shouldSowStickyViewForResultsView.removeObservers(owner)
    }

    fun fetchData(teamId: Int, competitionHistoryBetContextId: Int) {
        listOfTabs.postValue(dataFactory.fetchHorizontalRecyclerData(selectedTabEnum))
        // The response subscription is set up before the request is started below.
        disposable(teamStatisticsController.response) { statistics ->
            cashedData = statistics
            val updatedList = dataFactory.fetchDataForEachSelectedTab(selectedTabEnum,statistics!!)
            viewState = ViewState.Loaded(updatedList)
        }
        teamStatisticsController.initRequest(teamId, competitionHistoryBetContextId)
        teamStatisticsController.fetchData()
    }

    /**
     * Returns a callback rather than handling the item here; a null item leaves the selection and
     * view state unchanged.
     */
    fun onMarketInitializationOrChange(): (MarketFilterViewModel?) -> Unit {
        return { item: MarketFilterViewModel? ->
            item?.let {
                selectedTabEnum = item.marketCategorySysName
                // The sticky view is shown only for the FORMMATCHEDCARDSVIEW tab and hidden for
                // every other tab.
                shouldSowStickyViewForResultsView.postValue(item.marketCategorySysName == "FORMMATCHEDCARDSVIEW")
                postData()
            }
        }
    }

    // Vertical scrolling is disabled while the players tab is selected
    fun isVerticalScrollEnable(): Boolean {
        return selectedTabEnum != "PLAYERS"
    }

    fun observeMarkets(
        owner: LifecycleOwner,
        observer: Observer<List<MarketFilterViewModel>>
    ) {
        listOfTabs.observe(owner, observer)
    }

    fun observeStickyViewVisibility(
        owner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        shouldSowStickyViewForResultsView.observe(owner, observer)
    }
}
