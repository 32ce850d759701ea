/*
 * Drives a daily coupon screen: it loads location filters, picks a default filter, then requests
 * upcoming events for that filter's code and turns each response into a list of view items.
 * Responses flow into the data factory, and postData rebuilds the list from the current filter,
 * ordering, hour slot, odd range, tooltip, collapsed leagues and tuned markets. Each user change
 * stores its value, sets needInstantReload and reposts, so the flag travels with the list once and
 * is then cleared. fetchFilters has to deliver a filter first, because parsing upcoming events
 * needs the selected filter's tag.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.DailyCouponDataFactory
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.Theme
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.LoadingGameModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain

import kotlin.time.TimeSource
import kotlin.time.measureTime

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.sportsbook.controllers.DailyCouponLocationSubItemsController
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.UpComingController

/**
 * Collapse handling is delegated to the injected delegate, and collapsedItems below is the set
 * handed to it.
 */
class DailyCouponPageViewModel(
        application: VelbetecApplication,
        private val dataFactory: DailyCouponDataFactory,
        addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate
) : BaseViewModel(
        application
), AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {



    // keys of the league items the user has collapsed
    private val collapsedItems: MutableSet<String> = mutableSetOf()
    /**
     * Menu filters for the screen, posted after each filters response and after each filter
     * selection.
     */
    private val streamFilters = MutableLiveData<List<FilterModel>>()
    /**
     * Holds the view items plus a flag telling the observer whether to reload at once instead of
     * diffing.
     */
    private var couponData = MutableLiveData<Pair<List<Any>, Boolean>>()
    private val upcomingEventsController by lazy { UpComingController() }
    private val dailyCouponLocationSubItemsController by lazy { DailyCouponLocationSubItemsController() }
    /**
     * Stays null until the first filters response supplies a default.
     */
    private var selectedFilter: FilterModel? = null
    var isOddsToggleEnabled: Boolean? = false
    private var orderingType: DailyCouponDataOrdering = DailyCouponDataOrdering.POPULARITY
    private var menuFilters: List<FilterModel>? = null
    private var tooltip: TooltipModel? = null
    private val tooltipController by lazy { TooltipController() }
    var oddRange: OddRange? = null
    /**
     * Eight placeholder game rows in the pre-live theme.
     */
    override val loadingData: List<Any> = MutableList(8) { LoadingGameModel(Theme.PRE_LIVE) }
    private var betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>? = null
    /**
     * Raised by every user-driven change and consumed by the next postData.
     */
    private var needInstantReload: Boolean = false
    private var timestampRange: DailyCouponHourFilterItem? = null

    init {
        loading()
    }

    override fun fetchData() {
        // show the loading state only when no data is cached, then observe and request
        (pairConditionedCurriedChain(listOf(shouldShowLoading().mySelf() to loading()))
                curriedChain handleObservation()
                curriedChain doRequests())(Unit)
    }

    /**
     * True only when a filter with a tag is selected and the factory has nothing stored for that
     * tag; with no filter or no tag it is false.
     */
    private fun shouldShowLoading() = selectedFilter?.tag?.let { !dataFactory.getIfDataIsPresent(it) }
            ?: false

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamFilters.removeObservers(owner)
    }

    /**
     * Recomputed on every read from the current tag and tuned markets.
     */
    val tunerModelAction get() = dataFactory.getTunerAction(selectedFilter?.tag, betViewKeyTunerMarkets)

    override fun postData() {
        super.postData()
        couponData.postValue(dataFactory.getViewItems(
                selectedFilterTag = selectedFilter?.tag,
                orderingType = orderingType,
                timestampRange = timestampRange,
                oddRange = oddRange,
                tooltip = tooltip,
                isCollapsed = { it.isContainedInCollapsed(collapsedItems) },
                betViewKeyTunerMarkets = betViewKeyTunerMarkets) to needInstantReload)
        // Reset after posting so later posts driven by live updates carry false. For example,
        // setOrdering posts true, and the next upcoming response posts false.
        needInstantReload = false
    }

    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        streamFilters.observe(owner, observer)
    }

    fun observeData(owner: LifecycleOwner, observer: Observer<Pair<List<Any>, Boolean>>) {
        couponData.observe(owner, observer)
    }

    fun removeSignalRObservable() {
        upcomingEventsController.stopSignalRObservation()
    }

    fun removeObservations(owner: LifecycleOwner) {
        couponData.removeObservers(owner)
    }


    /**
     * The order matters: the stored upcoming data is cleared before fetchData, and the menu is
     * refreshed so the new selection is reflected before events arrive.
     */
    fun selectFilter(data: FilterModel) {
        this.selectedFilter = data
        dataFactory.clearUpComing()
        needInstantReload = true
        updateFilter()
        fetchData()
    }

    fun setOrdering(type: DailyCouponDataOrdering) {
        this.orderingType = type
        needInstantReload = true
        postData()
    }
    /**
     * The lambda reads orderingType each time it is invoked, so callers always see the current
     * ordering rather than the one in effect when they got it.
     */
    fun getOrdering(): (Unit) -> DailyCouponDataOrdering = { orderingType }



    /**
     * The bounds are stored as given; nothing checks that startValue is below endValue.
     */
    fun changeRange(startValue: Float, endValue: Float) {
        this.oddRange = OddRange(startValue, endValue)
        needInstantReload = true
        postData()
    }

    fun resetRange() {
        oddRange = null
        needInstantReload = true
        postData()
    }
    fun getOddType(): OddTypesEnum? = NoviAccountStorage.shared.currentOdd?.oddTypeEnum
    fun filterByTime(selectedHour: DailyCouponHourFilterItem) {
        timestampRange = selectedHour
        needInstantReload = true
        postData()
    }
    fun getTimeStamp() = timestampRange
    /**
     * Does nothing for items without an eventBetContextId. The response handler is registered
     * before the request starts, so the reply rebuilds the list with the tooltip attached.
     */
    fun getTooltip(): (PreLiveMatchModelItem) -> Unit = { matchModelItem ->
        matchModelItem.eventBetContextId?.let { eventBetContextId ->
            disposable(tooltipController.response) {
                        tooltip = TooltipModel(eventBetContextId, it)
                        postData()
                    }
            tooltipController.initRequest(eventBetContextId)
            tooltipController.fetchData()
        }
    }

    /**
     * Does not repost, so the old tooltip stays in the shown list until the next postData.
     */
    fun clearTooltip(): (Unit) -> Unit = {
        tooltip = null
    }

    fun refreshLocalData() {
        fetchFilters()
    }

    /**
     * Returns early while menuFilters is still null, so selecting before the filters arrive leaves
     * the menu stream untouched.
     */
    private fun updateFilter() {
        menuFilters = dataFactory.updateFilter(selectedFilter?.tag, menuFilters?: return)
        streamFilters.postValue(menuFilters)
    }

    fun fetchFilters() {
        disposable(dailyCouponLocationSubItemsController.response) { result ->
            if (selectedFilter == null) {
                // A default is chosen only on the first response; later refreshes keep the user's
                // choice. A failed result is treated as an empty array.
                selectedFilter = dataFactory.getDefaultFilter(result.getOrNull() ?: emptyArray())
            }
            menuFilters = dataFactory.getFiltersUpdated(selectedFilter?.tag, result.getOrNull() ?: emptyArray())
            streamFilters.postValue(menuFilters)
            // Starts the upcoming-events request only once a filter may exist.
            fetchData()
        }
        dailyCouponLocationSubItemsController.fetchData()
    }


    /**
     * Without a selected tag the handler returns before parsing or posting, so responses are
     * dropped. The parse and post time is printed to standard output.
     */
    private fun handleObservation(): (Unit?) -> Unit? = { unit ->
        disposable(upcomingEventsController.response) { models ->
            TimeSource.Monotonic.measureTime {
                dataFactory.parseUpcoming(selectedFilter?.tag ?: return@disposable)(models)
                postData()
            }.also { println("DailyCouponPageViewModel handleObservation $it") }
        }
        unit
    }

    /**
     * With no selected filter the request is made with marketGroupId 0.
     */
    private fun doRequests(): (Unit?) -> Unit? = { unit ->
        upcomingEventsController.initRequest(marketGroupId = selectedFilter?.code ?: 0)
        upcomingEventsController.fetchData()
        unit
    }

    /**
     * Passes collapsedItems to the delegate to toggle the league, then reposts so the isCollapsed
     * check sees the change.
     */
    fun handleMarketArrowClick(): (CouponLeagueModelItem) -> Unit = { item ->
        addOrRemoveFromCollapsed(collapsedItems)(item)
        postData()
    }

    /**
     * True when at least one key maps to a non-null set; a null or empty map, or one like
     * mapOf("a" to null), gives false.
     */
    fun isMarketTunerEnabled() = betViewKeyTunerMarkets?.keys?.any { betViewKeyTunerMarkets?.get(it) != null } ?: false

    fun getMarketTuner() = betViewKeyTunerMarkets

    /**
     * When markets are tuned, the odds toggle is turned off and resetRange clears the odd range
     * and reposts with the reload flag; otherwise the list is reposted as it is.
     */
    fun updateMarkets(item: Map<String, Set<MarketTunerSysnameCaption>>) {
        betViewKeyTunerMarkets = item
        val hasTunedMarkets = item.keys.any { item[it] != null }
        if(!hasTunedMarkets){
            postData()
        }else {
            isOddsToggleEnabled = false
            resetRange()
        }
    }

    /**
     * Returns a lambda; the loading item is posted only when that lambda is invoked, and it always
     * carries the reload flag set to true.
     */
    fun loading(): (Unit) -> Unit = { _ ->
        couponData.postValue(ArrayList<Any>().apply {
            add(LoadingModel(R.drawable.ic_logo_toolbar_n_dark, R.color.colorWhite))
        } to true)
    }

}
