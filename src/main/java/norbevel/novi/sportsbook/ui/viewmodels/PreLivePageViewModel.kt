/*
 * Builds the pre-live sportsbook page and keeps it current. It waits for the sportsbook
 * configuration, starts several controllers (headlines, zero-odds matches, up to three top-bets
 * groups, a live-in-play banner, the navigation and popular menus), and merges each response into
 * a PreLivePage that PreLiveDataFactory turns into a Loaded view state. When a filter with a tag
 * is selected, the same view state instead shows an edit-coupon preview fed by
 * CouponGamesController. Mutable fields such as selectedFilter, collapsedItems, tooltip,
 * popularMenu and betViewKeyTunerMarkets are read on every rebuild, so a change only shows after
 * postData, refreshLayout or refreshList runs. The fragment listens through the observe methods
 * and pushes events through the post and close methods.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreLiveDataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.isEnriched
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMarketModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.models.local.prelive.TopGameModel
import norbevel.novi.sportsbook.models.prelive.PushedLeagues
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.ui.views.VirtualsFabAction
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.notContains
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UniversalLinksDestinationsMap
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.controllers.DailyCouponLocationSubItemsController
import novi.norbevel.library.sportsbook.controllers.HeadlineController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.MatchZeroOddsController
import novi.norbevel.library.sportsbook.controllers.PopularMenuController
import novi.norbevel.library.sportsbook.controllers.PreliveNavigationMenuController
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesController
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuItemModel
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * The unchecked-cast suppression covers the whole class, in which many page reads go through a
 * `page as? PreLivePage` cast.
 */
@Suppress("UNCHECKED_CAST")
class PreLivePageViewModel(
    application: VelbetecApplication,
    private val dataFactory: PreLiveDataFactory
) : BaseViewModel(application) {

    /**
     * Most controllers are created lazily, so destroyControllers or removeSignalRObservable will
     * build any controller that has not been used yet just to stop it.
     */
    private val preliveNavigationMenuController by lazy { PreliveNavigationMenuController() }
    private val dailyCouponLocationSubItemsController by lazy { DailyCouponLocationSubItemsController() }
    private val headlineController by lazy { HeadlineController() }
    private val popularMenuController by lazy { PopularMenuController() }
    private val matchZeroOddsController by lazy { MatchZeroOddsController() }
    /**
     * There is one TopBetsController for each of the first three entries of topBetsGroupIds
     * (indexes 0, 1 and 2). Any further ids are ignored.
     */
    private val firstTopBetsController by lazy { TopBetsController() }
    private val secondTopBetsController by lazy { TopBetsController() }
    private val thirdTopBetsController by lazy { TopBetsController() }
    private val couponGamesController by lazy { CouponGamesController() }
    /**
     * configController is created eagerly because fetchData may need it before anything else, to
     * wait for a missing configuration.
     */
    private val configController = SportBookConfigController()
    private val tooltipController by lazy { TooltipController() }
    private val liveBannerInPreLiveController by lazy { LiveEventInPlayController() }

    /**
     * This is a snapshot of SportBookStorage.configuration.content.prelive. It is re-read both in
     * fetchData and in observationsResponses, so a later configuration change is picked up on the
     * next fetch.
     */
    internal var preliveConfiguration: PrelivePageSettings? = null
    private var streamFilters: MutableLiveData<List<FilterModel>> = MutableLiveData()
    private var filterSelected: MutableLiveData<FilterModel> = MutableLiveData()
    private var goToPreLiveEvent: MutableLiveData<Any> = MutableLiveData()
    private var goToEventsFragment: MutableLiveData<Boolean> = MutableLiveData()
    private var preliveMarketsPressEvent: MutableLiveData<PreLiveMarketModel> = MutableLiveData()
    private var closeEditCouponView: MutableLiveData<Boolean> = MutableLiveData()
    private var closeMarketsView: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Unlike the plain MutableLiveData fields, the two SingleLiveEvent fields are never replaced
     * by their observe methods.
     */
    private var preLiveMarkets: SingleLiveEvent<ArrayList<PreLiveMarketModel>> = SingleLiveEvent()
    private var virtualsFabState: SingleLiveEvent<Pair<Boolean?, VirtualsFabAction?>> = SingleLiveEvent()

    /**
     * When this is null the home pre-live page is shown. When it is non-null, refreshLayout and
     * refreshList switch to the coupon preview.
     */
    var selectedFilter: FilterModel? = null
        private set
    private var localCouponData: EditCouponPage? = null
    private var popularMenu: NavigationMenuModel? = null
    private var prelineMenu: NavigationMenuModel? = null

    /**
     * This value is passed to convertPreLivePage on every postData.
     */
    private var headlineSelectedPosition: Int = 0
    internal var tooltip: TooltipModel? = null
    private var betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>? = null
    /**
     * collapsedItems holds items of any type. sportAction stores PreLiveSportModel entries here,
     * and the list is handed to convertEditCoupon when the preview is built.
     */
    private val collapsedItems = mutableListOf<Any>()
    var currentHeadlinePosition: Int = 0
    /**
     * These are the sysnames of the market tabs. onMarketSelected reduces the set to the one
     * tapped sysname, or to nothing if that sysname is null.
     */
    private val selectedMarkets = mutableSetOf(PreLiveMarketsSysNames.LEAGUES)
    /**
     * preLiveCouponMarkets maps a filter path to its daily-coupon marketViewGroupId and is filled
     * by fetchDailyCouponFilterList. It is looked up with selectedFilter?.path, so a null path is
     * a possible key.
     */
    private var preLiveCouponMarkets: Map<String?, Int?> = hashMapOf()

    /**
     * previewCouponAction remembers its arguments here so that refreshData can rebuild the same
     * preview. selectFilter clears both fields.
     */
    private var createYourCouponMarketViewGroupId: Int? = null
    private var createYourCouponSelections: List<Int>? = null
    private var pushedLeagues: PushedLeagues? = null
    private val selectedDateHorseRacingList: MutableLiveData<List<Any?>> = MutableLiveData()

    /**
     * The loading state is posted at construction, so the page shows the logo placeholder before
     * any data arrives.
     */
    init {
        postLoadingPreLive()
        selectedMarkets.add(PreLiveMarketsSysNames.LEAGUES)
    }

    /**
     * This lambda registers the response handlers for the page sections. Each handler writes one
     * section of the PreLivePage and then reposts the whole page. fetchData runs it only after the
     * page exists. The group-id checks compare a nullable value with 0: with no prelive
     * configuration, `null != 0` is true, so the headline and zero-odds handlers are still
     * registered.
     */
    private val observationsResponses: () -> Unit = {

        this.preliveConfiguration =

            SportBookStorage.configuration?.content?.prelive

        val firstTopBetsId =
            preliveConfiguration?.topBetsGroupIds?.firstOrNull()
        val secondTopBetsId =
            preliveConfiguration?.topBetsGroupIds?.secondOrNull()
        val thirdTopBetsId =
            preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)

        if (preliveConfiguration?.headlinesGroupId != 0) {
            // The headline list replaces the page's headLines field whenever the controller
            // responds.
            disposable(headlineController.response) { headlines ->
                (page as? PreLivePage)?.headLines = headlines.toList()
                postData()
            }
        }

        if (preliveConfiguration?.matchZeroOddsKeyGroupId != 0) {
            disposable(matchZeroOddsController.response) { matches ->
                (page as? PreLivePage)?.matchZeroOdds = matches.toList()
                postData()
            }
        }

        firstTopBetsId?.let { firstId ->
            disposable(firstTopBetsController.response) { topBets ->
                (page as? PreLivePage)?.insertData(firstId, topBets.toList(), HighlightsMarketViewModel::class.java)
                // postData converts the whole page again, so every response from any section
                // triggers a full rebuild, not a partial update.
                postData()
            }
        }

        secondTopBetsId?.let { secondId ->
            disposable(secondTopBetsController.response) { topBets ->
                (page as? PreLivePage)?.insertData(secondId, topBets.toList(), HighlightsMarketViewModel::class.java)
                // This handler is registered only when topBetsGroupIds has a second entry, and its
                // data is tagged with that id.
                postData()
            }
        }

        thirdTopBetsId?.let { thirdId ->
            disposable(thirdTopBetsController.response) { topBets ->
                (page as? PreLivePage)?.insertData(thirdId, topBets.toList(), HighlightsMarketViewModel::class.java)
                // This handler exists only when a third group id is configured. With two or fewer
                // ids it is skipped.
                postData()
            }
        }

        if (preliveConfiguration?.homeLiveInPlayGroupId != 0)
            disposable(liveBannerInPreLiveController.response) { liveEvents ->
                (page as? PreLivePage)?.hotNow = liveEvents.toList()
                // A live-in-play response replaces the page's hotNow list.
                postData()
            }
    }

    /**
     * hotRightNowFilterAction stores the chosen sport id in the data factory and rebuilds at once,
     * without a new fetch.
     */
    val hotRightNowFilterAction: ((sportId: String) -> Unit) = { sportId ->
        dataFactory.setSelectedSportsId(sportId)
        postData()
    }

    /**
     * postData always builds the home page state, even while a filter is selected. The coupon
     * preview is built only by structurePreviewModel.
     */
    override fun postData() {
        viewState = ViewState.Loaded(
            dataFactory
                .convertPreLivePage(
                    page as? PreLivePage,
                    headlineSelectedPosition,
                    popularMenu,
                    betViewKeyTunerMarkets,
                )
        )
    }

    /**
     * postLoadingPreLive puts a single LoadingModel with the dark toolbar logo on a white color
     * into the view state.
     */
    private fun postLoadingPreLive() {
        viewState = ViewState.Loading(
            arrayListOf(
                LoadingModel(
                    norbevel.novi.sportsbook.R.drawable.ic_logo_toolbar_n_dark,
                    norbevel.novi.sportsbook.R.color.colorWhite
                )
            )
        )
    }

    /**
     * The filter id is the hash code of the VIRTUAL tag. goToVirtualFilterTab builds an equal
     * model inline.
     */
    fun createVirtualFilter() = FilterModel(
        FilterModel.FilterEnum.VIRTUAL.tag,
        null,
        R.string.menu_virtuals,
        FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
        SharedSportBookRepository.getFilterIcon(
            FilterModel.FilterEnum.VIRTUAL.tag
        ),
        0
    )

    /**
     * refreshLocalData goes through the private fetchData, so it reloads the controllers without
     * the base-class fetch.
     */
    fun refreshLocalData() {
        fetchData(observationsResponses)
    }

    /**
     * The stored coupon arguments and the local coupon are cleared before refreshData. Without
     * this, refreshData could rebuild the previous filter's preview for the new filter.
     */
    fun selectFilter(data: FilterModel?) {
        createYourCouponMarketViewGroupId = null
        createYourCouponSelections = null
        this.clearCoupon()
        this.selectedFilter = data
        this.refreshData()
        prelineMenu?.let {
            // The menu is converted again with the new selection so the filter bar can mark it.
            // This is skipped if the navigation menu has not loaded yet.
            streamFilters.postValue(
                dataFactory.convertMenu(
                    it, selectedFilter
                )
            )
        }
    }

    /**
     * refreshData branches on the tag, not on the filter. With no tag and a page that already has
     * content, the old page is shown at once while fetching. With an empty page, or no page, the
     * loading state is shown instead. With a tag, the home controllers are shut down and the
     * stored coupon preview, if any, is replayed.
     */
    fun refreshData() {
        if (selectedFilter?.tag == null) {
            if ((page as? PreLivePage)?.isEmpty == false) {
                postData()
                fetchData(observationsResponses)
            } else {
                postLoadingPreLive()
                fetchData()
            }
        } else {
            // Coupon mode stops live updates first and then destroys the six home controllers, so
            // they no longer repost home data over the preview.
            this.removeSignalRObservable()
            this.destroyControllers()
            val groupId = createYourCouponMarketViewGroupId
            val selections = createYourCouponSelections
            if (groupId != null && selections != null)
                // postLoading is false so that the current screen stays visible while the same
                // coupon reloads.
                this.previewCouponAction(
                    groupId, selections, false
                )
        }
    }

    val pushLeagues: PushedLeagues?
        get() = this.pushedLeagues

    fun clearCoupon() {
        this.localCouponData = null
    }

    /**
     * This is true only after CouponGamesController has delivered data and before clearCoupon or a
     * new preview runs.
     */
    fun isLocalCouponActive(): Boolean = localCouponData != null

    /**
     * marketId is null when the selected filter's path has no daily-coupon entry or no filter is
     * selected.
     */
    val marketId: Int?
        get() = preLiveCouponMarkets[selectedFilter?.path]

    /**
     * structurePreviewModel does nothing until coupon data exists. An exclusionEvent of -1 is
     * passed as-is to convertEditCoupon.
     */
    private fun structurePreviewModel() {
        localCouponData?.let { data ->
            viewState = ViewState.Loaded(
                dataFactory.convertEditCoupon(
                    editCouponPage = data,
                    exclusionEvent = -1,
                    selectedFilter = selectedFilter,
                    collapsedItems = collapsedItems,
                    tooltip = tooltip
                )
            )
        }
    }

    /**
     * This handler stores each coupon response and rebuilds the preview. It is registered again on
     * every previewCouponAction.
     */
    private fun initCouponGameDisposable() {
        disposable(couponGamesController.response) { data ->
            localCouponData = data
            structurePreviewModel()
        }
    }

    fun fetchFilterList() {
        // The handler is registered before fetchData, so a response cannot arrive with no listener
        // attached.
        disposable(preliveNavigationMenuController.response) {
            prelineMenu = it
            streamFilters.postValue(dataFactory.convertMenu(it!!, selectedFilter))
        }

        preliveNavigationMenuController.fetchData()
    }

    fun fetchDailyCouponFilterList() {
        disposable(dailyCouponLocationSubItemsController.response) { result ->
            val data = result.getOrNull()?.toList().orEmpty()
            // If the request fails, the map becomes empty. If two items share a path, associate
            // keeps the last one.
            preLiveCouponMarkets = data.associate { it.path to it.marketViewGroupId }
        }

        dailyCouponLocationSubItemsController.fetchData()
    }

    fun getNavigationMenuItemModels(): List<NavigationMenuItemModel>? {
        return prelineMenu?.items
    }

    /**
     * Each observe method of this form replaces its LiveData with a new one. Observers from
     * earlier calls stop receiving posts, and a value posted before the call is not replayed.
     */
    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        streamFilters = MutableLiveData()
        streamFilters.observe(owner, observer)
    }

    fun observeVirtualsFab(
        owner: LifecycleOwner,
        observer: Observer<Pair<Boolean?, VirtualsFabAction?>>
    ) {
        virtualsFabState.observe(owner, observer)
    }

    fun observeFilterSelected(owner: LifecycleOwner, observer: Observer<FilterModel>) {
        filterSelected = MutableLiveData()
        filterSelected.observe(owner, observer)
    }

    fun postFilterSelected(filter: FilterModel?) {
        filterSelected.postValue(filter)
    }

    /**
     * Both arguments default to null, so a call with no arguments posts the pair (null, null).
     */
    fun postVirtualsFab(
        showFab: Boolean? = null,
        expandOrShrink: VirtualsFabAction? = null
    ) {
        virtualsFabState.postValue(showFab to expandOrShrink)
    }

    fun observeGoToPreLiveEvent(owner: LifecycleOwner, observer: Observer<Any>) {
        goToPreLiveEvent = MutableLiveData()
        goToPreLiveEvent.observe(owner, observer)
    }

    fun observeCloseCouponView(owner: LifecycleOwner, observer: Observer<Boolean>) {
        closeEditCouponView = MutableLiveData()
        closeEditCouponView.observe(owner, observer)
    }

    fun observeCloseMarketsView(owner: LifecycleOwner, observer: Observer<Boolean>) {
        closeMarketsView = MutableLiveData()
        closeMarketsView.observe(owner, observer)
    }

    fun observePreLiveMarkets(
        owner: LifecycleOwner,
        observer: Observer<ArrayList<PreLiveMarketModel>>
    ) {
        preLiveMarkets.observe(owner, observer)
    }

    /**
     * Only the virtuals-fab observers of this owner are removed. The other streams keep their
     * observers.
     */
    fun stopVirtualsFabObservation(owner: LifecycleOwner) {
        virtualsFabState.removeObservers(owner)
    }

    fun closeMarketsView() {
        closeMarketsView.postValue(true)
    }

    fun closeCouponView() {
        closeEditCouponView.postValue(true)
    }

    fun postGoToPreLiveEvent(data: Any?) {
        goToPreLiveEvent.postValue(data)
    }

    fun observeOpenEventsFragment(owner: LifecycleOwner, observer: Observer<Boolean>) {
        goToEventsFragment = MutableLiveData()
        goToEventsFragment.observe(owner, observer)
    }

    fun observePreLiveMarketsPressEvent(
        owner: LifecycleOwner,
        observer: Observer<PreLiveMarketModel>
    ) {
        preliveMarketsPressEvent = MutableLiveData()
        preliveMarketsPressEvent.observe(owner, observer)
    }

    /**
     * The fragment receives the isEnriched result for the display type, not the display type
     * itself. A null display type is passed on to isEnriched.
     */
    fun openEventsFragment(displayType: Int? = null) {
        goToEventsFragment.postValue(displayType.isEnriched())
    }

    /**
     * Coupon data from the EditCouponViewModel replaces the view state directly, bypassing both
     * postData and structurePreviewModel.
     */
    fun observeCouponChanges(owner: LifecycleOwner, viewModel: EditCouponViewModel) {
        viewModel.observeCouponData(owner) { couponData -> viewState = ViewState.Loaded(couponData) }
    }

    override fun onCleared() {
        // clearTooltip returns a lambda, so it must be invoked for the tooltip to be cleared. That
        // runs one last refreshLayout before the controllers are destroyed.
        clearTooltip().invoke(Unit)
        destroyControllers()
        super.onCleared()
    }

    /**
     * Callers get a handler they can pass around. Nothing changes until the returned lambda is
     * called.
     */
    fun clearTooltip(): (Unit) -> Unit = {
        tooltip = null
        refreshLayout()
    }

    /**
     * Toggles a sport row's collapsed state, matched by its tag; a first tap adds it, a second
     * removes every matching entry.
     */
    fun sportAction(data: PreLiveSportModel) {
        if (collapsedItems.notContains { item ->
                if (item !is PreLiveSportModel) false
                else item.tag == data.tag
            }) {
            collapsedItems.add(data)
        } else {
            collapsedItems.removeIf { item ->
                if (item !is PreLiveSportModel) false
                else item.tag == data.tag
            }
        }
        // The toggle takes effect through a rebuild of whichever view is current, the home page or
        // the preview.
        refreshList()
    }

    /**
     * Items without an eventBetContextId are ignored. initRequest runs before the handler is
     * registered and before fetchData, and each call adds another handler for the tooltip
     * response.
     */
    fun getTooltip(): ((PreLiveMatchModelItem) -> Unit) = { data ->
        data.eventBetContextId?.let { contextId ->
            tooltipController.initRequest(contextId)
            disposable(tooltipController.response) { response ->
                tooltip = TooltipModel(contextId, response)
                refreshLayout()
            }
            tooltipController.fetchData()
        }
    }

    /**
     * This branch checks the filter itself, not its tag, unlike refreshData. A selected filter
     * whose tag is null therefore goes to structurePreviewModel, which does nothing if no coupon
     * data is present.
     */
    internal fun refreshLayout() {
        if (selectedFilter == null) {
            postData()
        } else {
            structurePreviewModel()
        }
    }

    private fun refreshList() {
        if (selectedFilter == null) {
            postData()
        } else {
            structurePreviewModel()
        }
    }

    /**
     * The arguments are stored first so that refreshData can replay them. The old coupon is
     * dropped before the new response handler is attached.
     */
    fun previewCouponAction(
        marketViewGroupId: Int,
        selections: List<Int>,
        postLoading: Boolean = true
    ) {
        this.createYourCouponMarketViewGroupId = marketViewGroupId
        this.createYourCouponSelections = selections
        this.clearCoupon()
        this.initCouponGameDisposable()
        if (postLoading)
            this.postLoadingPreLive()
        val editCouponModel = EditCouponPage()
        // The selection ids are added to the new EditCouponPage's category collection before it is
        // sent with the group id.
        editCouponModel.getMapOfCategories().addAll(selections)
        couponGamesController.fetchData(editCouponModel, marketViewGroupId)
    }

    /**
     * The base-class fetch runs first, and then the configuration-gated fetch with the section
     * handlers.
     */
    override fun fetchData() {
        super.fetchData()
        fetchData(observationsResponses)
    }

    private fun fetchData(observer: () -> Unit) {
        // When configuration is missing, the method calls itself from the config response with the
        // same observer. The controllers are started only on that second pass.
        if (SportBookStorage.configuration == null) {
            // Wait for the configuration to arrive, then retry
            disposable(configController.response) { this.fetchData(observer) }
            configController.fetchData()
        } else {
            // fetchFilterList registers a new navigation handler and starts a fetch on every pass.
            fetchFilterList()
            this.preliveConfiguration = SportBookStorage.configuration
                ?.content?.prelive

            val firstTopBetsId =
                preliveConfiguration?.topBetsGroupIds?.firstOrNull()
            val secondTopBetsId =
                preliveConfiguration?.topBetsGroupIds?.secondOrNull()
            val thirdTopBetsId =
                preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)

            // Each top-bets controller gets its group id through initRequest before its fetchData
            // call further down.
            firstTopBetsId?.let { topBetsId ->
                firstTopBetsController.initRequest(topBetsId)
            }

            secondTopBetsId?.let { topBetsId ->
                secondTopBetsController.initRequest(topBetsId)
            }

            thirdTopBetsId?.let { topBetsId ->
                thirdTopBetsController.initRequest(topBetsId)
            }

            // An existing PreLivePage keeps its data and only has its settings replaced. Otherwise
            // a new page is created. The observer runs only when prelive settings exist, so the
            // section handlers are never registered without a page.
            SportBookStorage.configuration?.content?.prelive?.let { setting ->
                if (page is PreLivePage) {
                    (page as? PreLivePage)?.settings = setting
                } else {
                    page = PreLivePage(setting)
                }
                observer()
            }

            // A missing homeLiveInPlayGroupId is sent as 0.
            liveBannerInPreLiveController
                .initRequest(preliveConfiguration?.homeLiveInPlayGroupId ?: 0)

            firstTopBetsId?.let {
                firstTopBetsController.fetchData()
            }
            secondTopBetsId?.let {
                secondTopBetsController.fetchData()
            }
            thirdTopBetsId?.let {
                thirdTopBetsController.fetchData()
            }
            headlineController.fetchData()
            matchZeroOddsController.fetchData()
            liveBannerInPreLiveController.fetchData()
            // The popular menu is requested only while it is still null, so a failed load is
            // retried on the next fetch.
            if (popularMenu == null)
                fetchPopulars()
        }
    }

    /**
     * Stopping observation also stops the live updates of the six section controllers, but leaves
     * them alive.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeSignalRObservable()
    }

    /**
     * The live-update stop and destroyControllers both cover the same six controllers. The
     * navigation, popular, coupon, tooltip, config and daily-coupon controllers are not touched.
     */
    fun removeSignalRObservable() {
        headlineController.stopSignalRObservation()
        matchZeroOddsController.stopSignalRObservation()
        firstTopBetsController.stopSignalRObservation()
        secondTopBetsController.stopSignalRObservation()
        thirdTopBetsController.stopSignalRObservation()
        liveBannerInPreLiveController.stopSignalRObservation()
    }

    fun destroyControllers() {
        headlineController.destroy()
        matchZeroOddsController.destroy()
        firstTopBetsController.destroy()
        secondTopBetsController.destroy()
        thirdTopBetsController.destroy()
        liveBannerInPreLiveController.destroy()
    }

    /**
     * For a TopGameModel the live flag is passed on as-is. For a PreLiveMatchModelItem a null flag
     * becomes false. Any other item gives null.
     */
    fun getEventBetContextId(item: Any?): Pair<Int?, Boolean?>? = when (item) {
        is TopGameModel -> item.eventBetContextId to item.isLive
        is PreLiveMatchModelItem -> item.eventBetContextId to (item.isLive ?: false)
        else -> null
    }

    /**
     * The result is true only when the selected filter's tag is one of these four tags. With no
     * filter it is false.
     */
    fun isHorseRacing() =
        listOf(
            "HORSE_RACING",
            "VIRTUAL_HORSE_RACING_RACE",
            "HORSE_RACING_RACE",
            "VIRTUAL_HORSE_RACING"
        )
            .contains(selectedFilter?.tag)

    fun goToVirtualFilterTab() {
        selectFilter(
            FilterModel(
                FilterModel.FilterEnum.VIRTUAL.tag,
                null,
                R.string.menu_virtuals,
                FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
                SharedSportBookRepository.getFilterIcon(
                    FilterModel.FilterEnum.VIRTUAL.tag
                ),
                0
            )
        )
    }

    /**
     * shouldClear forces Leagues on and Daily Coupon off. For example, with selectedMarkets =
     * {DAILY_COUPON} and shouldClear true, the result is Leagues = true and Daily Coupon = false.
     * The Daily Coupon tab is active only when the current filter path has a market id.
     */
    fun updatePreLiveMarkets(shouldClear: Boolean = false) {
        val arrayList = arrayListOf<PreLiveMarketModel>()

        arrayList.add(
            PreLiveMarketModel(
                R.string.leagues,
                PreLiveMarketsSysNames.LEAGUES,
                shouldClear || selectedMarkets.contains(PreLiveMarketsSysNames.LEAGUES),
                true
            )
        )
        val marketId = preLiveCouponMarkets[selectedFilter?.path]
        val isActive = marketId != null
        arrayList.add(
            PreLiveMarketModel(
                R.string.daily_coupon_games,
                PreLiveMarketsSysNames.DAILY_COUPON,
                !shouldClear && selectedMarkets.contains(PreLiveMarketsSysNames.DAILY_COUPON),
                isActive,
                marketId
            )
        )

        preLiveMarkets.postValue(arrayList)
    }

    /**
     * This handler keeps exactly the tapped tab selected, reposts the tab list, and then forwards
     * the tapped model to press observers.
     */
    fun onMarketSelected(): ((PreLiveMarketModel) -> Unit) = {
        selectedMarkets.clear()
        it.sysname?.let { sysname -> selectedMarkets.add(sysname) }
        updatePreLiveMarkets()
        preliveMarketsPressEvent.postValue(it)
    }

    /**
     * The tuner markets are passed to convertPreLivePage, so the home page is rebuilt with them at
     * once.
     */
    fun updateMarkets(item: Map<String, Set<MarketTunerSysnameCaption>>) {
        this.betViewKeyTunerMarkets = item
        postData()
    }

    fun pushLeagues(id: String?, leagues: List<Int>?, popular: Boolean) {
        pushedLeagues = PushedLeagues(
            id,
            leagues,
            popular
        )
    }

    /**
     * This lookup searches the loaded popular menu by marketViewGroupId and returns null before
     * the menu loads. A missing id falls back to -1, a missing image id to 0, and a missing
     * sysname to an empty string.
     */
    fun getPopularFilterFromPushedLeague(id: Int): FilterItemModelPopular? {
        return popularMenu?.items?.firstOrNull { it.marketViewGroupId == id }
            ?.let { data ->
                FilterItemModelPopular(
                    data.marketViewGroupId ?: -1,
                    data.sysname.orEmpty(),
                    null,
                    data.caption,
                    SharedSportBookRepository.getFilterIcon(data.sysname),
                    0,
                    SportsUtils.getImageUrl(data.imageId ?: 0)
                )
            }
    }

    fun clearPushedLeagues() {
        pushedLeagues = null
    }

    fun fetchPopulars() {
        // A failed response leaves popularMenu unchanged, so fetchData will request it again.
        disposable(popularMenuController.response) { result ->
            if (result.isFailure) return@disposable

            popularMenu = result.getOrNull()
            // Register deep link patterns for every popular menu entry
            popularMenu?.items?.forEach { item ->
                NoviAccountStorage.shared.deepLinkDestinations?.addCustomWildCard(
                    "/apostas-esportivas/${item.path}/*/*/*/*",
                    UniversalLinksDestinationsMap.preLivePopulars
                )
                NoviAccountStorage.shared.deepLinkDestinations?.addCustomWildCard(
                    "/apostas-esportivas/${item.path}/*/*/*",
                    UniversalLinksDestinationsMap.preLivePopulars
                )
                NoviAccountStorage.shared.deepLinkDestinations?.addCustomWildCard(
                    "/apostas-esportivas/${item.path}/*/*",
                    UniversalLinksDestinationsMap.preLivePopulars
                )
            }
        }

        popularMenuController.fetchData()
    }

    /**
     * The destination is the first league's marketViewGroupId. An empty list gives null.
     */
    fun getCouponDestinationId(): (List<CouponLeagueModel>) -> Int? = { leagues ->
        leagues.firstOrNull()?.marketViewGroupId
    }
}
