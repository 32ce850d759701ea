/*
 * Drives one horse-racing event screen. getEvent points the event controller at an id, subscribes
 * to its responses and fetches. Each response is kept in localData and may get a stream iframe.
 * postData then turns it, through the data factory, into header, list, forecast/tricast popup and
 * web-view LiveData, and a related-races drop-down is requested. Later user actions (market tab,
 * comments, filter, sort, forecast and tricast picks) rebuild from the stored localData rather
 * than fetching again, and stopObservation tears down both controllers and detaches the screen's
 * observers.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import norbevel.novi.sportsbook.data_factories.HorseSorting
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoModel
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.SessionCookieModel
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.HorseEventController
import novi.norbevel.library.sportsbook.controllers.HorseMarketViewController
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

class HorseEventViewModel
(
    app: VelbetecApplication,
    private val dataFactory: HorseEventDataFactory
) : BaseViewModel(app) {

    // ////////////////////////////////////////////////////////////
    // Init
    // ////////////////////////////////////////////////////////////
    private val horseMarketViewController by lazy { HorseMarketViewController() }
    // Id last passed to getEvent; updateGameFromTime compares against it to avoid reloading the
    // shown race, and the drop-down conversion receives it.
    private var currentEventId : Int = 0
    private val horseEventController = HorseEventController()
    private val streamDropDown = MutableLiveData<ArrayList<RelatedHorsesModel>>()

    private val eventHeaderStream = MutableLiveData<HorseEventHeaderModel>()
    private val eventsStream = MutableLiveData<List<Any>>()
    private val popUpStream = MutableLiveData<ForecastTricastPoupModel>()
    // Latest event response; while it is null, postData, getEventsForSelectedMarket and the
    // forecast/tricast updates post nothing, and the lookup methods return null.
    private var localData : HorseRacingEventViewModel? = null

    var horseSorting : HorseSorting = HorseSorting.DEFAULT
    private var marketId : Int = 0

    private var areCommentsEnabled = false

    // A var because observeWebViewStream swaps in a fresh instance, so observers and values of the
    // previous instance are left behind.
    private var webViewItemsStream = MutableLiveData<ServerWebViewsModel>()

    // Market tab index passed to getViewItems as position; nullable because
    // getEventsForSelectedMarket accepts null.
    private var selectedMarketCategory: Int? = 0
    private var userCookies: SessionCookieModel? = null
    private var selectedFilter: Filter? = null

    private val expandedItems = mutableSetOf<LocalModel>()

    //////////////////////////////////////////////////////////////
    //Public
    //////////////////////////////////////////////////////////////

    override fun stopObservation(owner: LifecycleOwner) {
        // Live updates are stopped before each controller is destroyed; streamDropDown is not
        // detached here but in stopObservationRelatedGames.
        horseMarketViewController.stopSignalRObservation()
        horseMarketViewController.destroy()
        horseEventController.stopSignalRObservation()
        horseEventController.destroy()

        eventHeaderStream.removeObservers(owner)
        eventsStream.removeObservers(owner)
        popUpStream.removeObservers(owner)
        webViewItemsStream.removeObservers(owner)

        super.stopObservation(owner)
    }

    fun getEvent(event: Int) {
        currentEventId = event
        // The request is set up and the response subscription made before fetchData, so the first
        // response reaches handleObservations.
        horseEventController.initRequest(event)
        handleObservations()
        horseEventController.fetchData()
    }
    
    override fun postData() {
        // With no cookies in ConnectionStorage nothing is posted, so the screen keeps its previous
        // values.
        if (ConnectionStorage.areCookiesNull()) return
        // Passes the session cookie to the factory for its web views; a null cookie is skipped in
        // handleUserSession.
        handleUserSession(NoviAccountStorage.shared.userSessionCookie)
        localData?.let {
            val header = dataFactory.convertHeaderHorseEvent(it)
            eventHeaderStream.postValue(header)
            // Rebuilds the list with the market category last chosen in
            // getEventsForSelectedMarket and the comment setting, so filter or sort changes and
            // server updates keep the current tab and the comments.
            val items = dataFactory.getViewItems(it, areCommentsEnabled, position = selectedMarketCategory).invoke(ArrayList())
            eventsStream.postValue(items)
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
            webViewItemsStream.postValue(dataFactory.webViewModel)
        }
    }

    private fun handleUserSession(cookie: String?) {
        cookie?.let { dataFactory.handleWebViewCookie(cookie) }
    }

    fun stopObservationRelatedGames(owner: LifecycleOwner){
        streamDropDown.removeObservers(owner)
    }

    // Returns a handler taking a time string and the header. It loads the first meeting whose
    // timeStr matches, unless that meeting is already shown. Example: current id 101, meeting
    // "14:30" has id 205, so getEvent(205) runs; if it had id 101, nothing happens.
    fun updateGameFromTime() : (Pair<String, HorseEventHeaderModel>) -> Unit = {(data, header) ->
        val selectedItem = header.meetings?.firstOrNull { it.timeStr == data }
        if (selectedItem == null || selectedItem.betContextId != currentEventId) {
            // A time with no matching meeting leaves selectedItem null and nothing is loaded.
            selectedItem?.let { getEvent(it.betContextId) }
        }
    }

    // The request uses the group id from the first path location, while the conversion gets the
    // second path location's group (0 if absent), the start time and the current event id.
    private fun getDropDownGames(marketViewGroupId: Int) {
        horseMarketViewController.initRquest(marketViewGroupId)
        disposable(horseMarketViewController.response) {
                val dropDown = dataFactory.convertRelatedHorses(it,
                    localData?.pathLocations?.getOrNull(1)?.marketViewGroupId
                        ?: 0, localData?.startDateTime, currentEventId)

                streamDropDown.postValue(dropDown)
            }
        horseMarketViewController.fetchData()
    }

    // The position is stored only when data exists, so later postData and toggleComments calls
    // keep this tab.
    fun getEventsForSelectedMarket(position: Int? = 0){
        localData?.let {
            selectedMarketCategory = position
            eventsStream.postValue(dataFactory.getViewItems(it, areCommentsEnabled,position).invoke(ArrayList()))
        }
    }

    // Rebuilds the list for the current tab with the new comment setting, without fetching.
    fun toggleComments(enableComments: Boolean){
        areCommentsEnabled = enableComments
        getEventsForSelectedMarket(selectedMarketCategory)
    }

    // Flattens categories into items, then bet views (null views skipped), then bet items, and
    // returns the first with this id; null when no data is loaded or nothing matches.
    fun getOddForHorseInfo(id: String) : BetItem? = localData?.marketCategories?.flatMap { it.items }
        ?.flatMap { it?.betViews ?: emptyList() }
        ?.flatMap { it.getBetItems() }
        ?.find {
        it?.id == id
    }

    fun getVerdictInfoModel() : HorseEventVerdictInfoModel {
        return dataFactory.getVerdictInfoModel(localData)
    }

    fun convertToHorseInfo(horseCode: String) : HorseEventHorseInfoModel? {
        return localData?.let { dataFactory.getHorseEventHorseInfoModel(it, horseCode) }
    }

    fun convertToHorseInfoFormList() : List<Any> {
        return dataFactory.getHorseEventHorseInfoFormList()
    }

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<ArrayList<RelatedHorsesModel>>) {
        streamDropDown.observe(owner, observer)
    }

    fun observeLiveHeader(owner: LifecycleOwner, observer: Observer<HorseEventHeaderModel>) {
        eventHeaderStream.observe(owner, observer)
    }

    fun observeHorseEventsByFilter(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        eventsStream.observe(owner,observer)
    }

    fun observeForecastTricastPopUp(owner: LifecycleOwner, observer: Observer<ForecastTricastPoupModel?>) {
        popUpStream.observe(owner, observer)
    }

    fun observeWebViewStream(owner: LifecycleOwner, observer: Observer<ServerWebViewsModel>) {
        // Each call creates a new LiveData, so a value posted before this call is not delivered to
        // the new observer.
        webViewItemsStream = MutableLiveData()
        webViewItemsStream.observe(owner, observer)
    }

    // Stores the filter, then reposts everything from the stored event data.
    fun selectFilter(data: Filter){
        this.selectedFilter = data
        postData()
    }
    
    fun sortBets(position: HorseSorting){
        // Stores the sort choice, then reposts everything from the stored event data.
        horseSorting = position
        postData()
    }

    fun updateForecastSelection(selection: Pair<HorseInfoForecastModel, String>) {
        localData?.let {
            // The factory records the pick against the current event; the list and popup are then
            // built from its updated state instead of from getViewItems.
            dataFactory.updateForecastSelection(selection,it)
            eventsStream.postValue(dataFactory.updateViewItemsForForecastSelection().invoke(ArrayList()))
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
        }
    }

    fun updateTricastSelection(selection: Pair<HorseInfoTricastModel, String>) {
        localData?.let {
            // As with forecast: record the pick, then post the list and popup from the factory's
            // updated state.
            dataFactory.updateTricastSelection(selection, it)
            eventsStream.postValue(dataFactory.updateViewItemsForTricastSelection().invoke(ArrayList()))
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
        }
    }

    // Returns a handler that resets the factory's picks and reposts list and popup; unlike the
    // update methods it does not need localData.
    fun resetForecastTricastSelections() : (Unit) -> Unit = {
        dataFactory.reset()
        eventsStream.postValue(dataFactory.updateItemsForForecastTricastResetState().invoke(arrayListOf()))
        popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
    }


    //////////////////////////////////////////////////////////////
    // Private/Utils
    //////////////////////////////////////////////////////////////

    private fun handleObservations() {
        disposable(horseEventController.response) {
                localData = it
                val hasStreaming = localData?.streamingProvider?.liveStreamingCountries.hasStream()
                // A null result from hasStream counts as no stream.
                if(hasStreaming == true){
                    // Fills the "{betContextId}" placeholder of the stored iframe template with
                    // this event's id; a missing template leaves the model with a null URL.
                    localData?.iFrameUrl = ServerWebViewsModel(
                        SportBookStorage.horseEventIFrame?.replace("{betContextId}", it.betContextId.toString())
                    )
                }
                // Read before postData; without a path location the drop-down is requested for
                // group 0.
                val marketGroupId = localData?.pathLocations?.firstOrNull()?.marketViewGroupId
                // Posting happens before the drop-down request, so the header and list show
                // without waiting for related races.
                postData()
                getDropDownGames(marketGroupId ?: 0)
            }
    }
}
