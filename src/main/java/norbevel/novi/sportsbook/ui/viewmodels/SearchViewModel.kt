/*
 * A view model for a search screen. Before any query, it shows top-bet highlights gathered from up
 * to three top-bets controllers. Once a query of three or more characters is sent, it shows
 * converted search results or a no-results error instead. fetchData starts the top-bets requests
 * and registers their response callbacks through handleObservations, whose dispatch-group notify
 * callback merges the three lists. postData picks what to show from localData, cachedQuery and
 * localDataTopGames, and stopObservation resets the query state and destroys the top-bets
 * controllers.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.Loading
import norbevel.novi.sportsbook.models.SearchSelection
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.models.UiMessage
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SearchController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class SearchViewModel(
    application: VelbetecApplication,
    private val dataFactory: SearchDataFactory,
    private val GA4Analytics: GA4Analytics
) : BaseViewModel(application) {

    /**
     * Read once in init, so fetchData and handleObservations derive the same three group ids from
     * it.
     */
    private var preliveConfiguration: PrelivePageSettings?

    private val firstTopBetsController by lazy { TopBetsController() }
    private val secondTopBetsController by lazy { TopBetsController() }
    private val thirdTopBetsController by lazy { TopBetsController() }
    private val searchController by lazy { SearchController() }
    /**
     * A single-fire event, so each posted selection reaches current observers without being
     * replayed later.
     */
    private val searchItemStream = SingleLiveEvent<SearchSelection>()

    /**
     * An empty value means no active query, which lets postData fall back to the top games; it is
     * also sent as the analytics search term.
     */
    private var cachedQuery: String = ""
    /**
     * Null means no search result is held, while an empty list means the search returned nothing;
     * postData shows an error only for the empty case.
     */
    private var localData: List<SearchResult>? = null
    /**
     * Stays null until handleObservations runs, and is filled only inside the dispatch group's
     * notify callback.
     */
    private var localDataTopGames: MutableList<HighlightsMarketViewModel>? = null
    private var isLoading = true

    private var msgNoResult: UiMessage = UiMessage(R.string.search_message_no_results)

    init {
        preliveConfiguration = SportBookStorage.configuration?.content?.prelive
        // Four placeholder loading entries are shown by postLoading while real data is pending.
        loadingList.addAll(listOf(
            Loading(Type.LOADING_GAME),
            Loading(Type.LOADING_GAME),
            Loading(Type.LOADING_GAME),
            Loading(Type.LOADING_GAME)
        ))
    }

    /**
     * For example, localData null with cachedQuery "" and top games loaded gives the highlights,
     * while localData null with a query set gives an empty list. A non-empty localData gives
     * converted results, and an empty localData gives the no-results error.
     */
    override fun postData() {
        when {
            localData == null -> when {
                TextUtils.isEmpty(cachedQuery) -> {
                    localDataTopGames?.let {
                        viewState = ViewState.Loaded(dataFactory.convertHighLight(it))
                    } ?: kotlin.run {
                        viewState = ViewState.Loaded(emptyList<Any>())
                    }
                }
                else -> viewState = ViewState.Loaded(emptyList<Any>())
            }
            // The non-null assertion is reached only after the first branch has handled null.
            localData!!.isNotEmpty() -> viewState = ViewState.Loaded(dataFactory.convert(localData!!))
            else -> viewState = ViewState.Error(Exception(msgNoResult.getMessage(app)))
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        super.observe(owner, observer)
        when {
            // Placeholders are posted only when nothing has been emitted yet, so re-observing
            // keeps the last shown state.
            loadingList.isNotEmpty() && dataStream.value == null -> postLoading()
        }
    }

    override fun fetchData() {
        postLoading()
        // A fresh group is created before handleObservations registers callbacks on it and sets
        // its notify.
        dispatchGroup = DispatchGroup()

        // prelive
        val firstIndex = preliveConfiguration?.topBetsGroupIds?.firstOrNull()
        val secondIndex = preliveConfiguration?.topBetsGroupIds?.secondOrNull()
        // Missing group ids leave that controller without a request or a callback.
        val thirdIndex = preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)
        firstIndex?.let { firstTopBetsController.initRequest(it) }
        secondIndex?.let { secondTopBetsController.initRequest(it) }
        thirdIndex?.let { thirdTopBetsController.initRequest(it) }
        // The page must exist before handleObservations, because the response callbacks insert
        // into it; without prelive settings, no callbacks are registered.
        SportBookStorage.configuration?.content?.prelive?.let { listSettings ->
            page = PreLivePage(listSettings)
            handleObservations()
        }

        // Fetches start only after the callbacks above are registered.
        firstIndex?.let { firstTopBetsController.fetchData() }
        secondIndex?.let { secondTopBetsController.fetchData() }
        thirdIndex?.let { thirdTopBetsController.fetchData() }

    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        searchItemStream.removeObservers(owner)
        clearData()
        removeObservations()
    }

    fun observeItemSelection(owner: LifecycleOwner, observer: Observer<SearchSelection>) =
        searchItemStream.observe(owner, observer)

    /**
     * The caption is found by matching betContextId in localData, so the name is null when there
     * are no results or no match.
     */
    fun searchResultClick(selection: SearchSelection) {
        searchItemStream.postValue(selection)
        val name = localData?.find { it.betContextId == selection.id }?.caption
        this.GA4Analytics.trackGA4Event(
            eventName = GA4EventName.search_result_query,
            screenName = GA4ScreenName.Sportsbook,
            extraParameters = mapOf("search_term" to cachedQuery, "name" to name)
        )
    }

    /**
     * For example, "ab" fails the length check, which posts an empty list and then clears the
     * data; "abc" starts a search.
     */
    fun sendQuery(query: String) {
        when {
            isLengthValid(query) -> {
                cachedQuery = query
                postLoading()
                disposable(searchController.response) {
                    // The response is assumed non-null here.
                    onSearchResult(it!!.toList())
                }
                searchController.initRequest(query)
                searchController.fetchData()
            }
            else -> clearData()
        }
    }

    /**
     * Placeholders are reposted only when the last search has finished; onSearchResult sets the
     * flag back to false.
     */
    fun startTyping() {
        when (!isLoading) {
            true -> postLoading()
            else -> isLoading = true
        }
    }

    private fun onSearchResult(data: List<SearchResult>) {
        localData = data
        dispatchGroup = null
        postDispatchData()
        isLoading = false
    }

    private fun handleObservations() {
        localDataTopGames = mutableListOf()
        val firstIndex = preliveConfiguration?.topBetsGroupIds?.firstOrNull()
        val secondIndex = preliveConfiguration?.topBetsGroupIds?.secondOrNull()
        val thirdIndex = preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)

        // Each response inserts its models into the page under its own group id, then posts.
        firstIndex?.let { index ->
            dispatchGroupDisposable(firstTopBetsController.response) { models: Array<HighlightsMarketViewModel>? ->
                page.insertData(
                    index,
                    models!!.toList(),
                    HighlightsMarketViewModel::class.java
                )
                postDispatchData()
            }
        }
        secondIndex?.let { index ->
            dispatchGroupDisposable(secondTopBetsController.response) { models: Array<HighlightsMarketViewModel>? ->
                page.insertData(
                    index,
                    models!!.toList(),
                    HighlightsMarketViewModel::class.java
                )
                postDispatchData()
            }
        }
        thirdIndex?.let { index ->
            dispatchGroupDisposable(thirdTopBetsController.response) { models: Array<HighlightsMarketViewModel>? ->
                page.insertData(
                    index,
                    models!!.toList(),
                    HighlightsMarketViewModel::class.java
                )
                postDispatchData()
            }
        }
        // Adds firstTop, secondTop and thirdTop to localDataTopGames in that order, then drops the
        // group and posts so postData can show the highlights.
        dispatchGroup?.notify {
            (page as? PreLivePage)?.firstTop?.also {
                localDataTopGames?.addAll(it)
            }
            (page as? PreLivePage)?.secondTop?.also {
                localDataTopGames?.addAll(it)
            }
            (page as? PreLivePage)?.thirdTop?.also {
                localDataTopGames?.addAll(it)
            }
            dispatchGroup = null
            postDispatchData()
        }
    }

    private fun removeObservations() {
        firstTopBetsController.destroy()
        secondTopBetsController.destroy()
        thirdTopBetsController.destroy()
    }

    /**
     * Has a side effect: short text sets an empty Loaded state before returning false, so a length
     * of 2 gives false and 3 gives true.
     */
    private fun isLengthValid(text: String) = when (text.length < 3) {
        true -> {
            viewState = ViewState.Loaded(emptyList<Any>())
            false
        }
        else -> true
    }

    /**
     * Returns to the no-query state, in which postData shows the top games if they are loaded.
     */
    private fun clearData() {
        localData = null
        cachedQuery = ""
        postDispatchData()
    }
}
