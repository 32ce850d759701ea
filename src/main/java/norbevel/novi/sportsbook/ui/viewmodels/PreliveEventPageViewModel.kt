/*
 * Loads one prelive event's markets and turns each event response into a header model, a
 * related-events dropdown, a notification pair and the list of view items. fetchData makes sure
 * the sportsbook configuration exists, and filterSelect then sends the event request. observe
 * routes each event response through the header, dropdown and notification steps into postData,
 * and the dropdown step starts a coupon request whose reply fills the dropdown stream. Collapse,
 * show-more, filter and bet-builder state live here and are read again on every render, so UI
 * actions change that state and then re-post the last event response. resetViewModel has to run
 * before observe or fetchData, because it creates the controllers those methods use.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.shared_module.SpecialLeagues
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.PreLiveEventController
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesController
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.specialEvent
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * The AddRemoveFromCollapsedConformer members are supplied by the delegate passed in, not
 * implemented in this class.
 */
class PreliveEventPageViewModel(
    application: Application,
    private val dataFactory: PreliveEventDataFactory,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate,
    private val userViewModel: UserViewModel
) : BaseViewModel(application),
    AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {


    /**
     * Read only through getBetBuilderMode, so each render sees the value current at that moment.
     * Changing it does not re-render; updateBetBuilderState does that.
     */
    private var betBuilderEventState = BetBuilderModeState.BET_BUILDER_OFF

    /**
     * Both controllers are created only in resetViewModel. stopObservation checks isInitialized,
     * but observe, fetchData and filterSelect use them directly.
     */
    private lateinit var eventController: PreLiveEventController
    private lateinit var couponGamesController: CouponGamesController

    /**
     * Stays 0 until fetchData runs. It is used for the event request, for picking this event in
     * the dropdown, and for the bet request model.
     */
    private var eventID: Int = 0

    var isSpecialView = false
        private set

    /**
     * Created with the view model, so resetViewModel keeps it and its existing subscriptions.
     */
    private val configController = SportBookConfigController()

    /**
     * A null filter is sent as an empty market category sysname.
     */
    private var selectedFilter: MarketFilterViewModel? = null


    var eventHeaderStream = MutableLiveData<EventHeaderModel>()
        private set

    private var eventDropdownStream = MutableLiveData<List<Any>>()

    private var notificationListItemsStream = MutableLiveData<Pair<Int, String?>>()


    /**
     * Holds localStorageValueForCollapsed keys of collapsed markets. fetchData clears it, so a new
     * load starts with every market expanded.
     */
    private val collapsedItems = mutableSetOf<String>()
    /**
     * Market view ids whose full odds list is shown. A null id is a valid member.
     */
    private val showMoreOddsExpandedItems = mutableSetOf<Int?>()

    private var specialViewMutable = MutableLiveData<Pair<Boolean, SpecialLeagues?>>()


    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        super.observe(owner, observer)

        // header -> dropdown -> notifications -> view items
        val updateComposition = updateHeader() curriedChain
                getDropdown() curriedChain
                initNotifications() curriedChain
                ::postData

        // Each event response sets isSpecialView from the special league found in the path
        // locations and publishes both, then runs the header, dropdown, notification and view item
        // chain.
        disposable(eventController.response) { model ->
            val specialLeague = SpecialLeaguesConformer.fetchSpecialLeagueBySysName(
                model.pathLocations?.specialEvent(
                    SpecialLeaguesConformer.listOfSpecialLeagues
                )
            )
            isSpecialView = specialLeague != null
            specialViewMutable.postValue(
                isSpecialView to specialLeague
            )
            // The header step reads isSpecialView, so the flag has to be set before this chain
            // runs.
            updateComposition(model)
        }

        // Coupon replies arrive here only after getDropdown has requested them for the current
        // event.
        disposable(couponGamesController.response) { page ->
            updateDropdown()(page)
        }
    }

    fun cleanExactScoreModels() = dataFactory.cleanExactScoreModels()

    /**
     * Applies one toggle state to every market in dataFactory.markets. Each market is updated in
     * collapsedItems, passed to the data factory and then re-posted, so ten markets give ten
     * renders. A null market list does nothing.
     */
    fun expandCollapse() = { state: LeagueToggleState ->

        val globalExpandOrCollapse = globalExpandOrCollapse(state)
        val handleMoreClick = dataFactory.handleMarketArrowClick()
        val combined = globalExpandOrCollapse curriedChain handleMoreClick curriedChain { _ ->
            eventController.response.value?.let(::postData)
        }

        dataFactory.markets?.forEach { combined(it) }
        Unit
    }

    /**
     * Swaps in new LiveData instances, so observers attached to the old streams get no further
     * values. Callers must observe again afterwards.
     */
    fun resetViewModel() {
        eventDropdownStream = MutableLiveData()
        eventHeaderStream = MutableLiveData()
        eventController = PreLiveEventController()
        couponGamesController = CouponGamesController()
        dataStream = MutableLiveData()

        specialViewMutable = MutableLiveData()
        isSpecialView = false

        viewState = ViewState.Loading<Any?>(null)
        showMoreOddsExpandedItems.clear()
    }

    /**
     * If the configuration is missing, this subscribes to the config response, starts that
     * request, and calls itself again once the configuration arrives. Otherwise it clears collapse
     * and show-more state and requests the event with the last selected filter.
     */
    fun fetchData(eventId: Int){
        eventID = eventId
        if(SportBookStorage.configuration == null) {
            disposable(configController.response) {
                fetchData(eventId)
            }

            configController.fetchData()
        } else {
            collapsedItems.clear()
            showMoreOddsExpandedItems.clear()

            filterSelect(selectedFilter)
        }
    }

    /**
     * Stores the filter before requesting, so the response's render uses the same filter the
     * request was made with.
     */
    fun filterSelect(filter: MarketFilterViewModel?) {
        selectedFilter = filter
        eventController.initRequest(
            eventID,
            filter?.marketCategorySysName.orEmpty()
        )
        eventController.fetchData()
    }

    fun clearSelectedFilter() {
        selectedFilter = null
    }

    fun updateBetBuilderState() {
        eventController.response.value?.let(::postData)
    }

    /**
     * Returns the market paired with its new state for the data factory's arrow handler, and
     * records the change in collapsedItems.
     */
    private fun globalExpandOrCollapse(
        state: LeagueToggleState
    ): (MarketViewModel) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState> = { market: MarketViewModel ->
        if (state == LeagueToggleState.COLLAPSED) {
            collapsedItems.add(market.localStorageValueForCollapsed)
            market to ExpandedCollapsedState.COLLAPSED
        } else {
            collapsedItems.remove(market.localStorageValueForCollapsed)
            market to ExpandedCollapsedState.EXPANDED
        }
    }

    private fun updateHeader(): (EventMarketViewModel) -> EventMarketViewModel = { reference ->
        eventHeaderStream
            .postValue(dataFactory.getHeaderModel(isSpecialView)(reference))
        reference
    }

    /**
     * Takes the category from the last path location, or -1 if there is none. For example, group
     * 12 and marketViewId 5 request coupon games for category 12 with 5 in the page's category
     * list. A value of 0 or less in either skips the request, and the dropdown is left unchanged.
     */
    private fun getDropdown(): (EventMarketViewModel) -> EventMarketViewModel = { reference ->

        val categoryId = reference
            .pathLocations?.last()?.marketViewGroupId ?: -1
        val marketViewId = reference.marketViewId

        if (categoryId > 0 && marketViewId > 0) {
            val page = EditCouponPage()
            page.getMapOfCategories().addAll(listOf(marketViewId))
            couponGamesController.fetchData(page, categoryId)
        }

        reference
    }

    /**
     * Toggles the id in the expanded set, then re-renders the last response.
     */
    fun handleMarketShowMoreClick() = { marketViewId: Int? ->
        showMoreOddsExpandedItems.addOrRemove(marketViewId)

        eventController.response.value?.let(::postData)
        Unit
    }

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        eventDropdownStream.observe(owner, observer)
    }

    fun observeIsSpecialView(owner: LifecycleOwner, observer: Observer<Pair<Boolean, SpecialLeagues?>>){
        specialViewMutable.observe(owner, observer)
    }


    /**
     * Builds the list using a predicate that matches the current eventID, then passes it through
     * the step that adds an empty view when the related list is empty.
     */
    private fun updateDropdown(): (EditCouponPage) -> Unit = { page ->
        eventDropdownStream
            .postValue(
                (dataFactory.getDropdownList { eventId -> eventId == eventID } curriedChain
                        dataFactory.addEmptyViewToRelatedBSIfEmpty())(page)
            )
    }

    private fun getBetBuilderMode(): () -> BetBuilderModeState = {
        betBuilderEventState
    }

    /**
     * Only stores the mode. The next postData, for example from updateBetBuilderState, shows it.
     */
    fun setBetBuilderMode() = { isActive: Boolean ->
        betBuilderEventState =
            if(isActive)
                BetBuilderModeState.BET_BUILDER_ON
            else
                BetBuilderModeState.BET_BUILDER_OFF
    }

    /**
     * Toggles this market's key in collapsedItems, passes it to the data factory, then re-renders
     * the last response.
     */
    fun handleMarketArrowClick() = { market: MarketViewModel ->
        val addOrRemoveFromCollapsed = addOrRemoveFromCollapsed(collapsedItems)
        val handleMarketArrowClick = dataFactory.handleMarketArrowClick()
        val combined = addOrRemoveFromCollapsed curriedChain handleMarketArrowClick curriedChain { _ ->
            eventController.response.value?.let(::postData)
        }
        combined(market)
        Unit
    }

    /**
     * Gives the data factory a re-render callback that it calls with the last event response after
     * the exact-score model changes.
     */
    val changeValueOfExactMarket: (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit = {
        dataFactory.updateExactMarketModel(
            { eventController.response.value?.let(::postData) }
        )(it)
    }

    /**
     * Returns false when there is no user.
     */
    fun checkMinimumFundsForBetRequest(): Boolean =
         userViewModel.user?.enableBetRequestFunds(dataFactory.minFunds()) ?: false


    /**
     * toInt drops any fraction of the minimum, so 49.9 would be shown as 49. The currency is empty
     * when no currency config exists.
     */
    fun checkUserFoundsForBetRequest(context: FragmentActivity) = DialogBuilder(context).run {
        val currency = NoviAccountStorage.shared.currencyConfig?.currencySymbol.orEmpty()
        addMessage(
            context
                .getString(
                    norbevel.novi.sportsbook.R.string.bet_request_limitations,
                    dataFactory.minFunds().toInt().toString(),
                    currency
                )
        )
        addPositiveAction(context.getString(norbevel.novi.sportsbook.R.string.general_ok)){}
        create().show()
    }

    /**
     * Anything that is not an EventMarketViewModel is ignored. In the filter callback, the net
     * result is selectedFilter = newFilter. For example, with A selected and B passed in, A is
     * kept at first, then B differs, so B is stored and requested. With A selected and null passed
     * in, the filter becomes null and nothing is requested.
     */
    override fun postData(data: Any) {
        (data as? EventMarketViewModel)?.let { reference ->
            viewModelScope.launch {

                viewState = (
                    ViewState.Loaded(
                        mutableListOf<Any>().let(
                            dataFactory.getViewItems(
                                selectedFilter = selectedFilter,
                                eventData = reference,
                                isSpecialMatch = isSpecialView,
                                callBackChangeSelectedFilter = { newFilter: MarketFilterViewModel? ->
                                    selectedFilter = selectedFilter ?: newFilter
                                    if (newFilter != selectedFilter)
                                        selectedFilter = newFilter

                                    selectedFilter?.let(::filterSelect)
                                },
                                expandCondition = { it.isContainedInCollapsed(collapsedItems).not() },
                                betBuilderMode = getBetBuilderMode(),
                                isMarketFullyExpanded = { marketId: Int? ->
                                    showMoreOddsExpandedItems.contains(marketId)
                                }

                            )
                        )
                    )
                )
            }
        }
    }


    /**
     * Also stops the controller's SignalR observation, but only once the controller exists.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        specialViewMutable.removeObservers(owner)
        notificationListItemsStream.removeObservers(owner)
        if (::eventController.isInitialized)
            eventController.stopSignalRObservation()
    }

    fun stopDropDownObservation(observer: Observer<List<Any>>) =
        eventDropdownStream.removeObserver(observer)


    /**
     * Built from the last posted header. Before any header is posted, the templates render the
     * missing values as "null", for example "null - null".
     */
    fun eventForBetRequestFragment() = BetRequestMatchModel(
        betContextId = eventID,
        caption = "${eventHeaderStream.value?.homeAwayNames?.first} - ${eventHeaderStream.value?.homeAwayNames?.second}",
        dateTime = "${eventHeaderStream.value?.startTime} ${
            eventHeaderStream.value?.date?.smartCastTime(
                DateFormatType.responseLongWithoutMs,
                DateFormatType.responseLongWithoutMsFallback,
                outFormat = DateFormatType.preLiveEventDateTime,
                inLocale = NoviAccountStorage.shared.currentLocale,
                capitalize = true
            )
        }",
        path = eventHeaderStream.value?.league,
        icon = SharedSportBookRepository.getFilterIcon(eventHeaderStream.value?.eventSysName),
        sport = eventHeaderStream.value?.eventSysName
    )


    /**
     * Replaces the stream before observing, so pairs posted earlier, and observers added through
     * earlier calls, are left on the old instance.
     */
    fun observeNotificationListItems(owner: LifecycleOwner, observer: Observer<Pair<Int, String?>>) {
        notificationListItemsStream = MutableLiveData()
        notificationListItemsStream.observe(owner, observer)
    }

    /**
     * Posts the event id and sysname only when the response has a notification list. Otherwise the
     * stream keeps its last value.
     */
    private fun initNotifications(): (EventMarketViewModel) -> EventMarketViewModel = { reference ->
        if (reference.hasNotificationList) {
            notificationListItemsStream.postValue(
                reference.betContextId to reference.eventSysname
            )
        }
        reference
    }


}
