/*
 * Builds the item list for the Skillz casino lobby. fetchData requests the initial layouts through
 * CasinoGamesController, keeps the response, and calls postDispatchData once the dispatch group
 * completes. postData runs on the IO dispatcher and assembles static header models, layout rows
 * and favourites into a Loaded view state. Paging runs through loadNext: it marks loading, bumps
 * the page index for that layout's sysname, fetches through CasinoLayoutGamesController, merges
 * the games into cachedGames and reposts the whole list. Loading and last-page flags are exposed
 * as lambdas, and a casino ban reported by the exception handler fires a single-shot event.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.casino.models.CasinoMiniBannerModel
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import norbevel.novi.sportsbook.models.casino.models.StaticSkillzTopModel

import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.CasinoGamesController
import novi.norbevel.library.casino.controllers.CasinoInitialController
import novi.norbevel.library.casino.controllers.CasinoLayoutGamesController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler

class CasinoSkillzViewModel(application: VelbetecApplication, private val dataFactory: CasinoDataFactory) : BaseViewModel(application) {

    //casino lobby layouts response
    private var layoutGamesResponse: CasinoLayoutGamesResponse? = null

    private var selectedFilterSysName: String? = null
    //handle with error with ban user from casino
    private val exceptionHandler: CasinoBannedExceptionHandler = CasinoBannedExceptionHandler {
        // postValue is used because it can be called from any thread, so the handler can raise the
        // ban event wherever the failing request completes.
        bannedFromCasinoEvent.postValue(Unit)
    }

    //casino general layout controller
    private val casinoLayoutGamesController: CasinoGamesController by lazy { CasinoGamesController(exceptionHandler) }

    //casino layout with pagination available controller
    private val casinoLayoutPagingGamesController: CasinoLayoutGamesController by lazy {
        CasinoLayoutGamesController()
    }

    //live data: filter
    private val filtersMutableList = MutableLiveData<List<FilterModel>>()

    //livedata: mini banners
    private val miniBannerMutableList = MutableLiveData<List<CasinoMiniBannerModel>>()

    //casino initial controller
    private val casinoInitialController: CasinoInitialController by lazy { CasinoInitialController() }

    //page index for game layout
    private val layoutIndexMap = mutableMapOf<String, Int>()

    //cached layouts games
    private val cachedGames: MutableMap<String, MutableSet<CasinoGames>> = mutableMapOf()

    //last page reached
    private val isLastPage: AtomicBoolean = AtomicBoolean(false)

    //is loading
    private val isLoading = AtomicBoolean(false)

    private val bannedFromCasinoEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    // is last page
    val isLastPageAction: (Unit) -> Boolean = { isLastPage.get() }
    // is loading
    val isLoadingAction: (Unit) -> Boolean = { isLoading.get() }

    /**
     * Only an explicit false fetches more; both true and null isEndOfGames skip the request, and
     * the loading flag stays untouched.
     */
    val loadNext: (LayoutModel) -> Unit = {
        if (it.isEndOfGames == false) {
            setIsLoading().invoke(true)
            fetchNextDataForLayout(it)
        }
    }

    /**
     * Returns an empty string before the layouts response arrives or when it holds no layouts.
     */
    val firstFilter: (Unit) -> String = { layoutGamesResponse?.layouts?.firstOrNull()?.sysname ?: ""}

    init {
        // Starts in the Loading state so the UI shows the logo placeholder before any data is
        // requested.
        initLoading()
    }

    fun initLoading() {
        viewState = ViewState.Loading(arrayListOf(LoadingModel(R.drawable.ic_logo_toolbar_n, R.color.colorPrimary)))
    }

    //subscribe to filters
    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        filtersMutableList.observe(owner, observer)
    }

    //subscribe to mini banners
    fun observeMiniBanners(owner: LifecycleOwner, observer: Observer<List<CasinoMiniBannerModel>>) {
        miniBannerMutableList.observe(owner, observer)
    }

    fun observeBannedFromCasino(owner: LifecycleOwner, observer: Observer<Unit>) {
        bannedFromCasinoEvent.observe(owner, observer)
    }

    /**
     * Fetches next page of games for a given layout.
     *
     * @param layoutModel Contains layout details to fetch.
     */
    private fun fetchNextDataForLayout(layoutModel: LayoutModel) {
        // Merges each page into a set keyed by sysname (null maps to ""), so postData's factory
        // sees every page loaded so far, not just the latest one.
        fun handleResponse() = fun(response: LayoutCategory) {
            //cache data for any future
            val set = cachedGames[layoutModel.syname ?: ""] ?: mutableSetOf()
            set.addAll(response.games ?: emptyList())
            //cache new page of games
            cachedGames[layoutModel.syname ?: ""] = set
            //invoke postData to notify UI of changes
            postData()
        }

        casinoLayoutPagingGamesController.response.apply {
            // Inside apply, hashCode() belongs to the response stream, so the key is the same on
            // every call; disposing the old subscription first keeps repeated loadNext calls from
            // stacking handlers and posting data several times per page.
            disposables[hashCode().toString()]?.dispose()
            disposables[hashCode().toString()] = subscribe(Consumer { handleResponse().invoke(it) })
        }

        // Example: currentIndex null requests page 1, and currentIndex 2 requests page 3.
        var pageIndex = layoutModel.currentIndex ?: 0
        pageIndex += 1

        // The new index is stored before the request so handleLayouts reads it on the next
        // postData.
        layoutIndexMap[layoutModel.syname ?: ""] = pageIndex
        //prepare request
        casinoLayoutPagingGamesController.initRequest(layoutModel.syname, "9", pageIndex, OriginRequest.Skillz)
        //make a request
        casinoLayoutPagingGamesController.fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        // The stream is subscribed before the request starts so the response cannot be missed; its
        // only effect is to store the layouts for postData.
        dispatchGroupDisposable(casinoLayoutGamesController.response) { layoutGamesResponse = it }

        //prepare initial request
        casinoLayoutGamesController.initRequest("19", "9", OriginRequest.Skillz)
        //make a request
        casinoLayoutGamesController.fetchData()

        // dispatchGroup is cleared inside its own completion callback before the data is posted.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    override fun postData() {
        super.postData()
        // List order is fixed: top model, providers search, layout rows, then favourites.
        viewModelScope.launch(Dispatchers.IO) {
            //init data source list
            val finalList = mutableListOf<Any?>()
            // adding static top category
            finalList.add(StaticSkillzTopModel())
            // adding providers search view
            finalList.add(ProvidersSearchModel())

            //adding layouts
            if (layoutGamesResponse != null) {
                // Cached games and page indexes are passed on every repost, so rows keep all pages
                // fetched through loadNext.
                finalList.addAll(layoutGamesResponse?.let {
                    dataFactory
                            .handleLayouts(cachedGames, layoutIndexMap, NoviCasinoStorage.shared.favouritesSysNames)
                            .invoke(it)
                } ?: emptyList())
            }

            //adding favourites games
            NoviCasinoStorage.shared.favourites?.run {
                // When favourites is null, run is skipped and no favourites rows are added.
                finalList.addAll(let { dataFactory.handleLayoutFavourites().invoke(it) } ?: emptyList())
            }

            //update UI and inform user about loaded data
            viewState = ViewState.Loaded(finalList)
            // The flag is cleared only after the new state is set, so the pager cannot request
            // another page before the previous one is shown.
            setIsLoading().invoke(false)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // Besides the base observers, the three live data objects owned here are detached for this
        // owner.
        filtersMutableList.removeObservers(owner)
        miniBannerMutableList.removeObservers(owner)
        bannedFromCasinoEvent.removeObservers(owner)
    }

    /**
     * Returns a setter function rather than setting the flag directly, so callers must invoke it.
     */
    private fun setIsLoading() = fun(isLoading: Boolean) {
        this.isLoading.set(isLoading)
    }
}
