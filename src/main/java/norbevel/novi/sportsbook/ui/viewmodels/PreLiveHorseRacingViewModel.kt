/*
 * Loads horse racing markets for the selected filter through a HorseMarketViewController, keeps
 * the latest response and turns it into a Loaded view state with the data factory for the chosen
 * day. Call selectFilter before fetchHorseRacing, since fetching does nothing without a filter.
 * The loading state is shown only until the first response arrives. Changing the day rebuilds the
 * state from the kept data without a new request.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreLiveDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

import novi.norbevel.library.sportsbook.controllers.HorseMarketViewController
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel

class PreLiveHorseRacingViewModel(application: VelbetecApplication,private val dataFactory: PreLiveDataFactory) : BaseViewModel(application) {

    /**
     * Stays null until the first response, so only the first fetch posts a loading state.
     */
    private var localHorseData: HorseRacingDateViewModel? = null
    var selectedFilter: FilterModel? = null
        private set

    /**
     * Index of the chosen day, passed to convertHorses.
     */
    private var selectedHorseRacingDayPosition: Int? = 0
    /**
     * Nothing here adds to it, so convertHorses always gets an empty list.
     */
    private val collapsedItems: List<Any> = ArrayList()

    fun selectFilter(data: FilterModel?){
        selectedFilter = data
    }

    private fun postLoadingPreLive(){
        viewState = ViewState.Loading(arrayListOf(LoadingModel(R.drawable.ic_logo_toolbar_n_dark,R.color.colorWhite)))
    }

    private val horseMarketViewController by lazy { HorseMarketViewController() }

    fun stopObservation(){
        horseMarketViewController.stopSignalRObservation()
        horseMarketViewController.destroy()
    }

    /**
     * A refresh keeps the chosen day; any other fetch goes back to day 0.
     */
    fun fetchHorseRacing(isFromRefresh: Boolean){
        if(localHorseData == null)
            postLoadingPreLive()

        if(!isFromRefresh)
            selectedHorseRacingDayPosition = 0

        horseMarketViewController.apply {
            // With no filter, no request is made and any loading state just posted stays.
            selectedFilter?.let { filter ->
                initRquest(filter.code)
                disposable(response) {
                    localHorseData = it
                    structureHorseModel()
                }
                fetchData()
            }
        }
    }

    private fun structureHorseModel() {
        localHorseData?.let {
            viewState = ViewState.Loaded(dataFactory.convertHorses(it,selectedFilter?.code, collapsedItems,selectedHorseRacingDayPosition))
        }
    }

    fun getHorseRacesForSelectedDay(position: Int){
        // Choosing the day already shown returns early, e.g. picking day 2 while day 2 is shown
        // posts nothing.
        if(selectedHorseRacingDayPosition != null && selectedHorseRacingDayPosition == position)
            return

        selectedHorseRacingDayPosition = position
        // Before the first response only the position is stored, and structureHorseModel uses it
        // later.
        localHorseData?.let {
            viewState = ViewState.Loaded(dataFactory.convertHorses(it, selectedFilter?.code, collapsedItems,selectedHorseRacingDayPosition))
        }
    }
}
