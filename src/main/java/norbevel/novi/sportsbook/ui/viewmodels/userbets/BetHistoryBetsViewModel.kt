/*
 * Drives the bet history screen by turning the selected date range, page index and filters into
 * search requests on SearchBetHistoryController, and each emitted BetHistoryResults into a Loaded
 * view state built by BetHistoryBetsDataFactory. Requests and responses run apart: getHistoryBets
 * and getNextHistoryBets only fire a request, and the subscription made in init receives the
 * results and runs the parse chain. isLoading, isLastPage, currentIndex and the factory's cached
 * previous model are shared by these paths. The expand and collapse actions re-parse that cached
 * model without a new request.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetHistoryBetsDataFactory
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.endDate
import norbevel.novi.sportsbook.utils.extensions.startDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain

class BetHistoryBetsViewModel(
    app: VelbetecApplication,
    internal val dataFactory: BetHistoryBetsDataFactory,
    private val betHistoryBetsController: SearchBetHistoryController,
    private val coroutineDispatcher: CoroutineDispatcher,
) :
    BaseViewModel(app), SwipeToRefreshViewModelConformer {

    // INTERFACE IMPLEMENTATION
    private val isRefreshInProgressLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    override fun isRefreshInProgressLiveData() = isRefreshInProgressLiveData
    /**
     * A getter, so every read builds a new list: the header filter models first, then a disabled
     * copy of the title with fresh totals, then a loading cell.
     */
    override val loadingData: MutableList<Any> get() =
        mutableListOf<Any>().also {
            dataFactory.getHeaderFilters()(it).addAll(
                listOf(
                    dataFactory.titleModel.copy(
                        betHistoryBetsTotalsModel = dataFactory.getBetsTotals(),
                        enabled = false,
                    ),
                    LoadingBetBinderModel()
                )
            )
        }

    /**
     * reasonForRefresh and noObservation are ignored; a refresh reloads from page 0 with resetView
     * false, so the current cells stay on screen while loading.
     */
    override fun fetchDataForRefresh(reasonForRefresh: String, noObservation: Boolean): (Unit) -> Unit = {
            getHistoryBets(resetView = false)(dataFactory.titleModel.spinnerData)
        }


    /* Variables */
    var isLoading = AtomicBoolean(true)
    /**
     * Starts true, so getNextHistoryBets does nothing until the first response has been parsed and
     * has set it to false.
     */
    var isLastPage = AtomicBoolean(false)
    private var currentIndex = 0


    /* Functions */

    fun init() {
        val resetView = true
        val spinnerData = dataFactory.titleModel.spinnerData
        // The observer is attached before the first request is fired, so a subscription exists
        // when the controller emits.
        initBetHistoryBetsControllerObserver()
            .curriedChain(getHistoryBets(resetView))(spinnerData)
}

/**
 * Page 0 is fetched with the dates re-read from titleModel after it has been updated, not from the
 * pair passed in; resetView decides whether setIsViewStateLoading runs.
 */
fun getHistoryBets(resetView: Boolean) =
    setIsLoading<Pair<Pair<Date, Date>, Int>>(true)
            .curriedChain(dataFactory.getUpdateTitleModel())
            .curriedChain(dataFactory.setTitle())
            .ifElseCurriedChain(Pair(resetView.mySelf(), setIsViewStateLoading()))
            .curriedChain(dataFactory.resetBetHistoryBetCells())
            .compose(setCurrentIndex(0))
            .curriedChain { Pair(dataFactory.titleModel.spinnerData, it.second) }
            .curriedChain(getHistoryBetsInternal())

fun fetchDataBasedOnActiveFilters(): (Unit) -> Unit = {
    Pair(
        dataFactory.titleModel.dates,
        dataFactory.titleModel.selectedSpinnerPosition
    ).also { getHistoryBets(resetView = true)(it) }
}

/**
 * Only the cached previous response is parsed again, after betCells is cleared, so no request is
 * sent and no cells are doubled; with no cached model the cells stay empty.
 */
fun expandCollapseBets(): (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit = { pair ->

    dataFactory.updateExpandCollapseState(pair.second)
    dataFactory.betCells.clear()

    dataFactory.previousBetHistoryModel?.let { previousBetHistoryModel ->
        dataFactory.parseResponse(setIsLastPage())
                .curriedChain(setViewState())
                .curriedChain(setIsLoading<Unit>(false))
                .curriedChain(setIsRefreshInProgress(false))(previousBetHistoryModel)
    }
}

/**
 * Works like expandCollapseBets, but toggles the accumulator with the given header id instead of a
 * league state.
 */
fun accumulatorExpandToggle(): (ClosedBetHeaderBinderModel) -> Unit = {

    dataFactory.betCells.clear()
    dataFactory.accumulatorExpandStateToggle().invoke(it.id)
    dataFactory.previousBetHistoryModel?.let { previousBetHistoryModel ->
        dataFactory.parseResponse(setIsLastPage())
                .curriedChain(setViewState())
                .curriedChain(setIsLoading<Unit>(false))
                .curriedChain(setIsRefreshInProgress(false))(previousBetHistoryModel)
    }
}

fun onPause() {
    // Cells are cleared and dataStream is given a new, empty MutableLiveData.
    dataFactory.resetBetHistoryBetCells<Any?>()(null)
    dataStream = MutableLiveData()
}

fun setStartDateTimeColor(): (Int) -> Unit = dataFactory.setStartDateTimeColor()


/* internal Functions */
// Subscribes once per response subject, replacing any earlier subscription, and passes the input through
private fun initBetHistoryBetsControllerObserver(): (Pair<Pair<Date, Date>, Int>) -> Pair<Pair<Date, Date>, Int> = {
    val response = betHistoryBetsController.response
    val key = response.hashCode().toString()
    disposables[key]?.dispose()
    disposables[key] = response.subscribe { results -> getControllerObserver()(results) }
    it
}

/**
 * Each result is first stored as the previous model, then parsed; setViewState reads isLastPage,
 * so it comes after parseResponse, which is handed setIsLastPage.
 */
internal fun getControllerObserver(): (BetHistoryResults) -> Unit = {
    viewModelScope.launch(coroutineDispatcher) {
        dataFactory.setPreviousBetHistoryModelData()
                .curriedChain(
                    dataFactory.parseResponse(setIsLastPage())
                            .curriedChain(setViewState())
                            .curriedChain(setIsLoading<Unit>(false))
                            .curriedChain(setIsRefreshInProgress(false))
                )(it)
    }
}

internal fun <T> setIsLoading(isLoading: Boolean): (T) -> T = {
    this.isLoading.set(isLoading)
    it
}

/**
 * Ignores its input and returns the stored index, which the next step reads as the second element
 * of the pair.
 */
private fun setCurrentIndex(index: Int): (Any) -> Int =
    {
        currentIndex = index
        index
    }


/**
 * The Int inside spinnerData is unused here; only its dates and the page index go into the query.
 * initRequest must come before fetchData, and results arrive through the response subscription,
 * not as a return value.
 */
private fun getHistoryBetsInternal() = { (spinnerData, index): Pair<Pair<Pair<Date, Date>, Int>, Int> ->
    with(betHistoryBetsController) {
        initRequest(
            BetHistorySearchQuery(
                spinnerData.startDate,
                spinnerData.endDate,
                index,
                dataFactory.getSelectedStatusFilter(),
                dataFactory.getSelectedTypeFilterTagsForQuery()
            )
        )
        fetchData()
    }
}

internal fun setIsLastPage(): (Boolean) -> Unit = { isLastPage.set(it) }

/**
 * The Loaded payload pairs whether any header filter is selected with the view items, which
 * include an end-of-list state when isLastPage is true.
 */
internal fun setViewState(): (Any?) -> Unit = {
    viewState = (
        ViewState.Loaded(
            with(dataFactory) {
                areAnyHeaderFiltersSelected() to
                        getViewItems(
                            isLastPage.get(),
                        ).invoke(mutableListOf())
            }
        )
    )
}

/**
 * The guard and the next index are read when this function is called, not when the returned
 * function runs. For example, with currentIndex 2 and isLoading false, the chain sets isLoading,
 * stores 3 and requests page 3.
 */
fun getNextHistoryBets() = pairConditionedCurriedChain(
    listOf(
        Pair(
            isLoading.get().myOpposite(),
            setIsLoading<Unit>(true)
                    .curriedChain { dataFactory.titleModel.spinnerData }
                    .compose(setCurrentIndex(currentIndex + 1))
                    .curriedChain { Pair(it.first, it.second) }
                    .curriedChain(getHistoryBetsInternal())
        )
    )
)

fun resetBottomSheetFiltersToDefault() = dataFactory.resetFiltersToDefaults()

/**
 * The models are built into a new empty list on each call.
 */
fun getBottomSheetBinderModels() = dataFactory.getBottomSheetModels()(mutableListOf())

fun updateBottomSheetStatusFilterModel() = dataFactory.handleStatusFilterUpdate()

/**
 * Any status payload resets the status filter to ALL; other payloads are ignored.
 */
fun removeFilterFromHeaderAndBottomSheet(): (Any) -> Unit = {
    it.takeIf { payload ->
        payload is SearchBetHistoryRequest.UserBetHistoryStatus
    }?.let {
        SearchBetHistoryRequest.UserBetHistoryStatus.ALL.let(
            dataFactory.handleStatusFilterUpdate()
        )
    }

}


}
