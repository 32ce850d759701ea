/*
 * Drives a full-screen list of live markets for one event. fetchData subscribes to the event
 * controller's response stream and then starts the request. Each response is stored, passed
 * through the data factory and followed by postData, which rebuilds the view state. Collapsed
 * market keys live in one set, which is shared by the per-market arrow handler, the
 * expand/collapse-all handler and the expanded filter applied to responses; each of these ends
 * with postData. eventId stays null until fetchData runs.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.LiveBetItemModel
import norbevel.novi.sportsbook.models.LiveEventEmptyOddsFullScreenModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.isExpanded

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class LiveEventFullScreenViewModel(
    application: Application,
    private val dataFactory: LiveEventDataFactory,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate
) : BaseViewModel(application), AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {

    private var eventId: Int? = null
    /**
     * Last unwrapped result from the stream, reused by postData to build rows; it becomes null
     * whenever a result carries no value.
     */
    private var previousResponseForMatchEnded: EventMarketViewModel? = null

    /**
     * Created on the first fetchData call and then reused for every later event request.
     */
    private val eventController: EventController by lazy {
        EventController()
    }

    /**
     * Keys of the markets currently collapsed by the user
     */
    private val collapsedItems : MutableSet<String> = mutableSetOf()

    /**
     * Its current value decides the branch in clearOrAddAllToCollapsed; while it holds no value,
     * the collapse-all branch runs.
     */
    var expandedCollapsedStateStream = MutableLiveData<ExpandedCollapsedState>()

    override fun postData() {
        super.postData()

        viewModelScope.launch {
            async {
                // While the factory's bet context differs from the requested event, only a loading
                // state is published.
                if (dataFactory.betContextId != eventId) {
                    viewState = ViewState.Loading(null)
                } else {
                    handleUserSession(NoviAccountStorage.shared.userSessionCookie)

                    // getViewItems yields a function, which is applied to an empty list; only live
                    // market rows and bet item rows are kept.
                    val liveEventMarketViews = dataFactory.getViewItems(previousResponseForMatchEnded)
                        .invoke(ArrayList())
                        .filter { it is LiveMarketViewModel || it is LiveBetItemModel }.toMutableList()

                    /** Show the empty state if there is no markets */
                    if (liveEventMarketViews.isEmpty()) {
                        // A single placeholder row, so the loaded state is never an empty list.
                        liveEventMarketViews.add(LiveEventEmptyOddsFullScreenModel())
                    }

                    viewState = ViewState.Loaded(liveEventMarketViews)
                }
            }
        }

    }

    fun fetchData(eventId: Int){
        this.eventId = eventId
        val response = eventController.response
        // Replace any earlier subscription to the same stream
        val key = response.hashCode().toString()
        // The key depends only on the stream object, so calling fetchData again disposes the
        // earlier subscriber and each result is handled once.
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { result ->
            this.previousResponseForMatchEnded = result.getOrNull()

            // Results without a value skip handling and trigger no redraw.
            previousResponseForMatchEnded?.apply {
                (dataFactory.handleResponse(
                    expandedFilter = {
                        !it.isContainedInCollapsed(collapsedItems)
                    },
                    favoritesFilter = {
                        false
                    },
                    betBuilderMode = {
                        BetBuilderModeState.BET_BUILDER_OFF
                    },
                    isLiveStreamEventView = true,
                    genericDisplayer = null,
                ) curriedChain { postData() }).invoke(this)
            }
        }
        // The request is set up and fetched only after the subscriber is in place.
        eventController.initeRequest(eventId)
        eventController.fetchData()
    }

    fun observeExpandCollapse(owner: LifecycleOwner, observer: Observer<ExpandedCollapsedState>){
        expandedCollapsedStateStream.observe(owner, observer)
    }

    fun stopExpandCollapseObservation(observer: Observer<ExpandedCollapsedState>){
        expandedCollapsedStateStream.removeObserver(observer)
    }

    /**
     * Pass the webView cookie to event data factory
     */
    private fun handleUserSession(webViewCookie: String?) {
        webViewCookie?.let {
            dataFactory.handleWebViewCookie(it)
        }
    }

    /**
     * Order matters: the market's key is toggled in collapsedItems, then the factory handles the
     * click, then the list is redrawn.
     */
    fun handleMarketArrowClick(): (MarketViewModel) -> Unit = {
        (addOrRemoveFromCollapsed(collapsedItems) curriedChain
                dataFactory.handleMarketArrowClick() curriedChain
                { postData() }).invoke(it)
    }

    /**
     * The factory updates its own state first, then collapsedItems is cleared or filled, then the
     * list is redrawn.
     */
    fun handleMarketsExpandCollapseState(): (Unit) -> Unit {
        return {
            (dataFactory.handleExpandCollapseMarketState() curriedChain
                    clearOrAddAllToCollapsed() curriedChain
                    { postData() }).invoke(Unit)
        }
    }

    private fun clearOrAddAllToCollapsed(): (EventFiltersTabViewModel?) -> Unit {
        return {
            //Collapse or Expand all happens asynchronously
            if(expandedCollapsedStateStream.value?.isExpanded == false){
                expandedCollapsedStateStream.postValue(ExpandedCollapsedState.EXPANDED)
                collapsedItems.clear()
            } else {
                expandedCollapsedStateStream.postValue(ExpandedCollapsedState.COLLAPSED)
                // Each current market's collapse key is added. If the factory has no markets,
                // nothing is added, but COLLAPSED is still posted.
                collapsedItems
                    .addAll(dataFactory
                        .markets
                        ?.map { it.localStorageValueForCollapsed } ?: listOf())
            }
        }
    }
}
