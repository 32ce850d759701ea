/*
 * Drives a daily-coupon pre-live list. It asks an upcoming-events controller for data, stores each
 * emission in the data factory under the selected filter's tag, and republishes the factory's view
 * items through a LiveData of (items, instant-reload flag). The filter, ordering, odd range, hour
 * filter, tooltip, collapsed leagues and tuner markets are held here and passed into every rebuild
 * in postData. Most setters change one piece of state, raise the reload flag and rebuild, and
 * postData clears the flag after each post. observeData should run before posts are expected,
 * because it swaps in a new LiveData.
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
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.UpComingController
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsMarketViewModel

class DailyCouponPreLivePageViewModel(
    application: VelbetecApplication,
    private val dataFactory: DailyCouponDataFactory,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate
) : BaseViewModel(application),
    AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {

    /**
     * Eight pre-live placeholder rows.
     */
    override val loadingData = MutableList<Any>(8, { LoadingGameModel(Theme.PRE_LIVE) })

    /**
     * Maps each key to its tuner market set, where null means no tuner for that key; passed to
     * getTunerAction and to every rebuild.
     */
    private var betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>?>? = null

    var oddRange: OddRange? = null
    internal var selectedFilter: FilterModel? = null
    private var timestampRange: DailyCouponHourFilterItem? = null
    var isOddsToggleEnabled: Boolean? = false
    private val tooltipController: TooltipController by lazy {
        TooltipController()
    }
    private val upcomingEventsController: UpComingController by lazy {
        UpComingController()
    }
    internal var tooltip: TooltipModel? = null

    //Holds collapsed leagues
    private val collapsedItems: MutableSet<String> = mutableSetOf()

    /**
     * Carries the list to show and whether it should be reloaded at once; each observeData call
     * replaces it.
     */
    private var couponData: MutableLiveData<Pair<List<Any>, Boolean>> = MutableLiveData()

    /**
     * Raised by state changes so the next post requests an immediate reload; postData clears it
     * straight after posting.
     */
    private var needInstantReload: Boolean = false

    private var orderingType: DailyCouponDataOrdering = DailyCouponDataOrdering.POPULARITY

    init {
        loading()
    }

    /**
     * Exactly one of the two predicates holds, so either the logo loading row or the cached items
     * are posted first. Then the upcoming subscription is re-attached and the request is sent.
     * Unit only threads through the chain.
     */
    override fun fetchData() {
        val showLoading = shouldShowLoading()
        val showCached = !shouldShowLoading()
        listOf(
            { _: Unit -> showLoading } to loading(),
            { _: Unit -> showCached } to loadCachedData()
        )
            .let {
                // Runs every action whose condition holds, keeping the last result
                { input: Unit ->
                    var result: Unit? = null
                    it.forEach { (predicate, action) ->
                        if (predicate(input)) result = action(input)
                    }
                    result
                }
            }
            .let {
                { input: Unit -> handleObservation()(it(input)) }
            }
            .let {
                { input: Unit -> doRequests()(it(input)) }
            }.invoke(Unit)
    }

    private fun loadCachedData(): (Unit) -> Unit = { postData() }

    /**
     * True only when a filter tag is set and the factory has no data for it; with no filter it is
     * false, so cached items are posted.
     */
    private fun shouldShowLoading() = selectedFilter?.tag?.let {
        !dataFactory.getIfDataIsPresent(it)
    } ?: false

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
    }

    /**
     * The returned function reads orderingType when invoked, so it reflects later setOrdering
     * calls.
     */
    fun getOrdering(): (Unit) -> DailyCouponDataOrdering = { orderingType}

    fun getTunerModelAction(): MarketTunerModelDisplay = dataFactory.getTunerAction(selectedFilter?.tag, betViewKeyTunerMarkets)

    override fun postData() {
        super.postData()
        // The collapsed-check lambda lets the factory test each item against collapsedItems.
        couponData.postValue(
            dataFactory.getViewItems(
                selectedFilter?.tag,
                orderingType,
                this.timestampRange,
                this.oddRange,
                tooltip,
                { it.isContainedInCollapsed(collapsedItems)},
                betViewKeyTunerMarkets
            ) to needInstantReload
        )
        // Cleared after posting, so only the first rebuild after a change reports instant reload;
        // later rebuilds from subscription emissions post false.
        needInstantReload = false
    }

    fun observeData(owner: LifecycleOwner, observer: Observer<Pair<List<Any>, Boolean>>){
        // A fresh LiveData means values posted earlier, and observers of the previous instance,
        // are not carried over.
        couponData = MutableLiveData()
        couponData.observe(owner, observer) }

    fun removeSignalRObservable() { upcomingEventsController.stopSignalRObservation() }

    fun removeObservations(owner: LifecycleOwner) { couponData.removeObservers(owner) }

    fun createFilterModel(path: String?, marketViewGroupId: Int?) {
        dataFactory.clearUpComing()
        // A null path becomes an empty tag, and a null group id becomes code 0, the same code
        // doRequests sends when there is no filter.
        this.selectedFilter = FilterModel(tag = path.orEmpty(), code = marketViewGroupId ?: 0)
        // Nothing is posted here; the raised flag is carried by the next postData.
        needInstantReload = true
    }

    fun setOrdering(type: DailyCouponDataOrdering) {
        orderingType = type
        needInstantReload = true
        postData()
    }

    fun changeRange(startValue: Float, endValue: Float) {
        oddRange = OddRange(startValue, endValue)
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

    fun getTimeStamp(): DailyCouponHourFilterItem? = timestampRange

    fun getTooltip(): (PreLiveMatchModelItem) -> Unit = {
        it.eventBetContextId?.let { id ->
            val response = tooltipController.response
            // Keyed by the response object's hash, so repeated taps dispose the previous
            // subscription instead of stacking a second one.
            val key = response.hashCode().toString()
            // Replace any earlier subscription to the same response
            disposables[key]?.dispose()
            disposables[key] = response.subscribe {
                // Each emission stores the tooltip for this event id and rebuilds.
                tooltip = TooltipModel(id, it)
                postData()
            }
            tooltipController.initRequest(id)
            tooltipController.fetchData()
        }
    }

    /**
     * Clears the tooltip without rebuilding, so it disappears only on the next postData.
     */
    fun clearTooltip(): (Unit) -> Unit = {
        tooltip = null
    }

    override fun resetData() {
        super.resetData()
    }

    /**
     * Emissions are parsed into the factory under the current tag and trigger a rebuild; with no
     * filter tag they are dropped. The input passes through unchanged.
     */
    private fun handleObservation(): (Unit?) -> Unit? = { unit ->
        val response = upcomingEventsController.response
        val key = response.hashCode().toString()
        // Replace any earlier subscription to the same response
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { models: Array<UpcomingEventsMarketViewModel> ->
            selectedFilter?.tag?.let { tag ->
                dataFactory.parseUpcoming(tag)(models)
                postData()
            }
        }
        unit
    }

    /**
     * Sends the selected filter's code, or 0 when no filter is set.
     */
    private fun doRequests(): (Unit?) -> Unit? = { unit ->
        upcomingEventsController.initRequest(selectedFilter?.code ?: 0)
        upcomingEventsController.fetchData()
        unit
    }

    fun handleMarketArrowClick(): (CouponLeagueModelItem) -> Unit = {
        addOrRemoveFromCollapsed(collapsedItems)(it).let {
            postData()
        }
    }

    /**
     * True when at least one key maps to a non-null set; for example {"a": null, "b": {x}} gives
     * true, while a null map, an empty map or all-null values give false.
     */
    fun isMarketTunerEnabled(): Boolean = betViewKeyTunerMarkets?.keys?.firstOrNull {
        betViewKeyTunerMarkets!![it] != null
    } != null

    fun updateMarkets(item: Map<String, Set<MarketTunerSysnameCaption>?>) {
        betViewKeyTunerMarkets = item
        // If any tuner set is present, the odds toggle is turned off and the odd range cleared.
        // resetRange already posts, so each branch posts exactly once.
        item.keys.firstOrNull{ item[it] != null }?.let {
            isOddsToggleEnabled = false
            resetRange()
        } ?: run {
           postData()
        }
    }

    /**
     * Only returns the action; when invoked, as in fetchData, it posts the single logo loading row
     * with instant reload set.
     */
    fun loading(): (Unit) -> Unit = {
        arrayListOf<Any>(
            LoadingModel(
                R.drawable.ic_logo_toolbar_n_dark,
                R.color.colorWhite
            )
        ).apply {
            couponData.postValue(this to true)
        }
    }
}
