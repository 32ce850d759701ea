/*
 * Builds the live in-play screen state by merging headline and live-event controller responses
 * into a LiveInPlayPage. It hands that page to LiveDataFactory together with local UI state: the
 * selected filter, collapsed headers, the tooltip, tuned markets and a cookie flag. fetchData must
 * run first, because it loads the configuration if it is absent, creates the page and registers
 * the response observers before the controllers fetch. User actions change local state and then
 * re-post the view state. Favourite changes are also sent to the wearable manager.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.enums.FavouriteGamesState
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.HeadlineController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

class LivePageViewModel(
    application: VelbetecApplication,
    private val huaweiWearManager: HuaweiWearManager,
    private val dataFactory: LiveDataFactory
) : BaseViewModel(application) {
     /**
      * Filter chips offered to the UI, recomputed from the page's live events on every postData.
      */
     private val streamFilters = MutableLiveData<List<FilterModel>>()

    /**
     * Current position of the user in the headline carousel; also updates the selected headline position.
     */
    var currentHeadlinePosition:Int = 0
        set(value) {
            field = value
            headlineSelectedPosition = value
        }

    /**
     * Headline index passed to the data factory, updated both by currentHeadlinePosition and by
     * carousel callbacks.
     */
    private var headlineSelectedPosition: Int = 0
    /**
     * Set on every selectFilter call, so the UI can tell whether this filter change should scroll
     * the list back to the top.
     */
    var gotoTopList: Boolean = false

    private val headlineController by lazy { HeadlineController() }
    private val liveEventInPlayController by lazy { LiveEventInPlayController() }
    private val tooltipController by lazy { TooltipController() }
    private val configController = SportBookConfigController()

    var selectedFilter: FilterModel =
        FilterModel(Filter.allFilterTag, null, R.string.filter_all)
        private set

    private var betViewKeyTunerMarkets: Map<String, MutableSet<MarketTunerSysnameCaption>>? = null
    private var shouldUpdateCookie = false
    private var tooltip: TooltipModel? = null

    /**
     * Hash codes of the sport and league header models that are collapsed, so entries only match
     * when a later model hashes equally.
     */
    private val collapsedItems: MutableSet<Int> = mutableSetOf()

    /**
     * A tap toggles this sport header: the first tap collapses it and a second tap expands it
     * again.
     */
    val liveSportHeaderAction: (LiveSportHeaderViewModel) -> Unit = {
        collapsedItems.addOrRemove(it.hashCode())
        postDispatchData()
    }
    /**
     * Applies one state to every league of the sport, for example COLLAPSED adds all of the
     * sport's league hashes, unlike the per-header toggle.
     */
    val sportHeaderPair: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit =
        ofPair@{ (sport, state) ->
            dataFactory.extractLeaguesFromSportModel(sport)?.forEach {
                if (state == LeagueToggleState.COLLAPSED) collapsedItems.add(it.hashCode())
                else collapsedItems.remove(it.hashCode())
            }
            postData()
        }
    val liveLeagueHeaderAction: (LiveLeagueHeaderViewModel) -> Unit = {
        collapsedItems.addOrRemove(it.hashCode())
        postDispatchData()
    }

    /**
     * on headline carousel position change
     */
    val positionHeaderHeadline: (Int) -> Unit = {
        headlineSelectedPosition = it
    }

    val positionHeaderHotRightNow: (Int) -> Unit =  { }


    /**
     * Shows a single loading placeholder until the first data arrives.
     */
    init {
        postLoadingLive()
    }



    private fun postLoadingLive() {
        viewState = ViewState.Loading(arrayListOf(LoadingModel()))
    }

    override fun fetchData() {
        // Without a configuration nothing can be requested, so this subscribes to the config
        // response and re-enters fetchData when it arrives.
        if (SportBookStorage.configuration == null) {
            // Load the configuration first and retry once it arrives
            disposable(configController.response) { fetchData() }
            configController.fetchData()
        } else {
            SportBookStorage.configuration?.content?.liveInPlay?.let {
                // Keeps an existing page so that data already inserted is not discarded on
                // refresh.
                if (page !is LiveInPlayPage)
                    page = LiveInPlayPage(it)
            }
            // Observers are attached before the fetches below, so their responses have a handler
            // to land in.
            handleObservations()

            // A missing group id becomes 0, the same value handleObservations treats as an absent
            // group.
            SportBookStorage.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId.let {
                liveEventInPlayController.initRequest(it ?: 0)
            }

            headlineController.fetchData()
            liveEventInPlayController.fetchData()
        }
    }

    fun removeSignalRObservable() {
        headlineController.stopSignalRObservation()
        liveEventInPlayController.stopSignalRObservation()
    }

    fun observeFilters(owner: LifecycleOwner, observer:Observer<List<FilterModel>>) =
        streamFilters.observe(owner, observer)

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamFilters.removeObservers(owner)
    }

    override fun onCleared() {
        destroyControllers()
        super.onCleared()
    }

    /**
     * Assumes page is a LiveInPlayPage, which fetchData sets once the configuration exists.
     */
    override fun postData() {
        super.postData()
        with(page as LiveInPlayPage) {
            viewState = (
                ViewState.Loaded(
                    dataFactory.getLiveDataModel(
                        this,
                        selectedFilter,
                        headlineSelectedPosition,
                        collapsedItems,
                        tooltip,
                        shouldUpdateCookie,
                        betViewKeyTunerMarkets
                    )
                )
            )

            streamFilters.postValue(dataFactory.getAllFilters(liveEvents, selectedFilter))
        }
    }

    /**
     * Any filter other than live favourites resets the factory's expanded state, and every filter
     * change clears the collapsed headers.
     */
    fun selectFilter(data: FilterModel, goToTopOfList:Boolean = true) {
        if (data.tag != FilterModel.FilterEnum.LIVE_FAVOURITES.tag)
            dataFactory.resetExpanded()
        gotoTopList = goToTopOfList
        selectedFilter = data
        collapsedItems.clear()
        postDispatchData()
    }


    /**
     * A null id does nothing. The response is stored with its id and redrawn; clearTooltip removes
     * it.
     */
    fun getTooltip(id: Int?) {
        if (id == null)
            return

        tooltipController.initRequest(id)
        disposable(tooltipController.response) {
            tooltip = TooltipModel(id, it)
            postDispatchData()
        }
        tooltipController.fetchData()
    }

    fun clearTooltip() {
        tooltip = null
        postDispatchData()
    }

    fun refreshLocalData() {
        fetchData()
    }

    fun destroyControllers() {
        headlineController.destroy()
        liveEventInPlayController.destroy()
    }

    /**
     * CLEAR changes the filter only when favourites was selected, replacing it with All and
     * scrolling to top. Otherwise it rebuilds the current filter without scrolling. The favourite
     * keys are sent to the wearable after every call, whatever the result.
     */
    fun onFavouriteChange(betContextId: Int?, tag: String?) {
        when (dataFactory.updateFavourite(betContextId, tag)) {
            FavouriteGamesState.FAVOURITE_GAME_CLEAR -> handleClearFavourites()
                .invoke((selectedFilter.tag == Filter.LIVE_FAVOURITES.tag))
            FavouriteGamesState.FAVOURITE_GAME_UPDATE -> postData()
            else -> {}
        }
        val data = HuaweiMessageModel(HuaweiMessageModelDataTypes.FAVORITE, dataFactory.favouriteGames.keys)
        huaweiWearManager.send(data)
    }

    /**
     * Returns a lambda rather than acting directly. Its argument picks between switching to All
     * (true) or re-selecting the current tag and label (false), and also becomes goToTopOfList.
     */
    private fun handleClearFavourites(): (Boolean) -> Unit = {
        selectFilter(
            FilterModel(
                if (it) Filter.allFilterTag else selectedFilter.tag,
                null,
                if (it) R.string.filter_all else selectedFilter.label
            ),
            it
        )
    }

    fun onFavouriteExpandCollapseSingle(
        id: Int?,
        tag: String?
    ) {
        dataFactory.updateFavouriteCollapseStateSingleGameModel(id, tag)
        postData()
    }

    fun updateMarkets(item: Map<String, MutableSet<MarketTunerSysnameCaption>>) {
        betViewKeyTunerMarkets = item
        postData()
    }
    /**
     * Only takes effect on the favourites filter. The flag is true for exactly one postData and is
     * then reset, so later posts do not repeat the cookie update.
     */
    fun updateCookieForWebView(updateCookie: Boolean) {
        if (selectedFilter.tag == Filter.LIVE_FAVOURITES.tag) {
            shouldUpdateCookie = updateCookie
            postData()
            shouldUpdateCookie = false
        }
    }

    private fun handleObservations() {
        val groupId = SportBookStorage.configuration?.content?.liveInPlay
        // The second argument is true unless the configured headline group id is 0, and it is
        // passed to the dispatch-group helper.
        dispatchGroupDisposable(
            headlineController.response,
            groupId?.headlinesGroupId != 0
        ) {
            // Responses are stored under their configured group id (0 if absent) and typed by
            // model class, which lets one page hold both streams.
            page.insertData(
                SportBookStorage.configuration?.content?.liveInPlay?.headlinesGroupId ?: 0,
                it.toList(),
                HeadlinesMarketViewModel::class.java
            )
            postDispatchData()
        }

        dispatchGroupDisposable(
            liveEventInPlayController.response,
            groupId?.liveEventsInPlayGroupId != 0
        ) {
            page.insertData(
                SportBookStorage.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId ?: 0,
                it.toList(),
                LiveEventsInPlayMarketViewModel::class.java
            )
            postDispatchData()
        }

        // Once the grouped responses complete, the group is dropped and one further post is made
        // with the merged data.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

}
