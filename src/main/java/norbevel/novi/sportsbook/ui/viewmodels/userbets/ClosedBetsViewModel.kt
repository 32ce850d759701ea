/*
 * Drives the closed-bets history screen by building small function chains that flip loading flags,
 * update the data factory's title model and send a BetHistorySearchQuery to the history
 * controller. Results come back through a subscription to the controller's response stream that
 * init sets up, so responses reach this model only after init has run. Each result is cached in
 * the data factory, parsed into cells, and published as a Loaded view state, which clears the
 * loading and refresh flags. Expand, collapse and filter events either re-parse the cached
 * response locally or start a fresh first-page request.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.endDate
import norbevel.novi.sportsbook.utils.extensions.startDate
import norbevel.novi.sportsbook.utils.extensions.compose
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery
import novi.norbevel.library.sportsbook.request.userBets.UserBetHistoryType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The injected dispatcher is only used to run response handling inside viewModelScope.
 */
class ClosedBetsViewModel(
    app: VelbetecApplication,
    private val historyBetsController: SearchBetHistoryController,
    private val coroutineDispatcher: CoroutineDispatcher
) : BaseViewModel(app), KoinComponent, SwipeToRefreshViewModelConformer {

    /**
     * Resolved lazily through Koin; it holds the title model, the bet cells and the last response
     * that every rebuild reads.
     */
    internal val dataFactory by inject<ClosedBetsDataFactory>()

    /**
     * Start index sent in the query: reset to 0 by getHistoryBets and advanced by one per
     * next-page request, so 0 becomes 1 for the second page.
     */
    private var currentIndex = 0
    private val isRefreshInProgressLiveData = MutableLiveData(false)
    override fun isRefreshInProgressLiveData() = isRefreshInProgressLiveData

    /**
     * Starts true, so a next-page chain built before the first response arrives has no enabled
     * branch and sends nothing.
     */
    var isLoading = AtomicBoolean(true)
    var isLastPage = AtomicBoolean(false)

    /**
     * Shown while loading: a disabled copy of the title row followed by one loading placeholder
     * row.
     */
    override val loadingData: List<Any> get() {
        return listOf(
            dataFactory.titleModel.copy(enabled = false),
            LoadingBetBinderModel()
        )
    }

    /**
     * After the base error state, clears the loading flag and reports the refresh as failed
     * through onRefreshError.
     */
    override fun setErrorViewState() = super.setErrorViewState()
        .curriedChain(setIsLoading<Throwable?>(false))
        .curriedChain(onRefreshError())

    /**
     * Refresh passes false, so the loading view state step is skipped, but the cells are still
     * cleared and the first page is requested again.
     */
    override fun fetchDataForRefresh(reasonForRefresh: String, noObservation: Boolean) = { _:Unit ->

        val spinnerData =
            dataFactory.titleModel.spinnerData

        getHistoryBets(false)(spinnerData)
    }

    /**
     * Subscribes to the response stream before the first request, so that request's result is not
     * missed.
     */
    fun init() {
        val spinnerData =
            dataFactory.titleModel.spinnerData

        initControllerObservers<Pair<Pair<Date, Date>, Int>>()
            .curriedChain(getHistoryBets(true))(
                spinnerData
            )
    }

    /**
     * Input is the selected dates plus the spinner position. Marks loading, updates the title,
     * sets the loading view state only when resetView is true, clears the cells, resets the index
     * to 0 and sends the query with the current filter.
     */
    fun getHistoryBets(resetView: Boolean) =
        setIsLoading<Pair<Pair<Date, Date>, Int>>(true)
            .curriedChain(dataFactory.getUpdateTitleModel())
            .curriedChain(dataFactory.setTitle())
            .ifElseCurriedChain(resetView.mySelf() to setIsViewStateLoading())
            .curriedChain(dataFactory.resetBetHistoryBetCells())
            .compose(setCurrentIndex(0))
            .curriedChain { Triple(dataFactory.titleModel.spinnerData, it.second, dataFactory.titleModel.filterSelected) }
            .curriedChain(historyBetsInternal)

    // The loading flag and the next index are read when the chain is built, not when it runs
    fun getNextHistoryBets() =
        pairConditionedCurriedChain(
            listOf(
                isLoading.get().myOpposite() to setIsLoading<Unit>(true)
                    .curriedChain { dataFactory.titleModel.spinnerData }
                    .compose(setCurrentIndex(currentIndex + 1))
                    .curriedChain { Triple(it.first, it.second, dataFactory.titleModel.filterSelected) }
                    .curriedChain(historyBetsInternal)
            )
        )

    /**
     * Handing out a new MutableLiveData means observers still attached to the old instance get no
     * further updates.
     */
    fun onPause() {
        dataFactory.resetBetHistoryBetCells<Any?>()
            .curriedChain { dataStream = MutableLiveData() }
            .invoke(null)
    }

    //region Events

    fun accumulatorExpandToggle(): (ClosedBetHeaderBinderModel) -> Unit {
        // Rebuilds the list from the cached response without a network call after flipping the
        // header's expand state.
        return toggle@{ headerBinderModel ->
            dataFactory.betCells.clear()
            dataFactory.accumulatorExpandStateToggle()(headerBinderModel.id)
            // With no cached response the cells stay cleared and no view state is emitted.
            if (dataFactory.previousBetHistoryModel == null) return@toggle
            dataFactory.previousBetHistoryModel?.let {
                dataFactory.parseResponse(setIsLastPage())
                    .curriedChain(setViewState())
                    .curriedChain(setIsLoading<Unit>(false))
                    .curriedChain(setIsRefreshInProgress(false))
                    .invoke(it)
            }
        }
    }

    /**
     * The cast throws ClassCastException if the cell info is not a RebetModel.
     */
    fun onRebetClick(
        rebetAction: (RebetModel) -> Unit
    ): (Int?) -> Unit {
        return { betId: Int? ->
            dataFactory.getSelectedClosedBet()
                .curriedChain(dataFactory.getClosedBetsCellInfoForRebet())
                .curriedChain { rebetAction(it as RebetModel) }
                .invoke(betId)
        }
    }

    fun filterActionToggle(): ((Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit) {
        return { filter ->
            val selectedFilter = filter.second.takeIf { it && filter.first != OpenBetsFilterView.BetsFilter.ALL }?.let { filter.first }

            // After the cashed-out toggle, the current dates and spinner position feed a full
            // reload from index 0.
            dataFactory.toggleCashedOutFilter()
                .curriedChain {
                    dataFactory.titleModel.dates to dataFactory.titleModel.selectedSpinnerPosition
                }
                .curriedChain(getHistoryBets(true))
                .invoke(selectedFilter)
        }
    }

    fun expandCollapseBets(): (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit {
        // The input is a Pair despite its name; only its toggle state is used before the cached
        // response is re-parsed.
        return { triple ->
            dataFactory.updateExpandCollapseState(triple.second)
            dataFactory.betCells.clear()
            dataFactory.previousBetHistoryModel?.let {
                dataFactory.parseResponse(setIsLastPage())
                    .curriedChain(setViewState())
                    .curriedChain(setIsLoading<Unit>(false))
                    .curriedChain(setIsRefreshInProgress(false))
                    .invoke(it)
            }
        }
    }

    fun setStartDateTimeColor() = dataFactory.setStartDateTimeColor()

    /**
     * Start and end dates come from the spinner data, the filter is converted by the data factory,
     * and every query asks for all bet types.
     */
    private val historyBetsInternal: ((Triple<Pair<Pair<Date, Date>, Int>, Int, OpenBetsFilterView.BetsFilter?>) -> Unit)
        get() = { triple: Triple<Pair<Pair<Date, Date>, Int>, Int, OpenBetsFilterView.BetsFilter?> ->
            val spinnerData = triple.first
            val startIndex = triple.second
            val betsFilter = triple.third
            historyBetsController.apply {
                // fetchData takes no arguments, so the query has to be set first; its result
                // arrives through the subscription made in init.
                initRequest(
                    BetHistorySearchQuery(
                        spinnerData.startDate,
                        spinnerData.endDate,
                        startIndex,
                        dataFactory.filterChangeObject()(betsFilter),
                        listOf(UserBetHistoryType.AllTypes.value)
                    )
                )
                fetchData()
            }
            Unit
        }

    //endregion

    //region Subscribers

    private fun <T> initControllerObservers(): (T) -> T {
        return {
            val response = historyBetsController.response
            val observer = controllerObserver
            // Replaces any earlier subscription to the same response stream
            val key = response.hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = response.subscribe { observer(it) }
            it
        }
    }

    private val controllerObserver: ((BetHistoryResults) -> Unit) get() {
        return { betHistoryModel ->
            viewModelScope.launch(coroutineDispatcher) {
                // Cached first so that later expand, collapse and toggle events can re-parse this
                // result.
                dataFactory.setPreviousOpenModelData(betHistoryModel)
                val invoke =
                    dataFactory.parseResponse(setIsLastPage())
                        .curriedChain(setViewState())
                        .curriedChain(setIsLoading<Unit>(false))
                        .curriedChain(setIsRefreshInProgress(false))
                invoke(betHistoryModel)
            }
        }
    }

    //endregion

    //region Fragment Emitters

    fun setViewState() = { _:Any? ->
        this.viewState = ViewState.Loaded(
            dataFactory.getViewItems(isLastPage.get())
                .invoke(mutableListOf())
        )
    }

    /**
     * Passed to parseResponse as its callback; getViewItems reads the stored value to decide how
     * the list ends.
     */
    fun setIsLastPage() = fun (isLast: Boolean) {
        isLastPage.set(isLast)
    }

    /**
     * Returns its input unchanged, so it can sit at any point in a chain without changing the
     * value that flows through.
     */
    fun<T> setIsLoading(isLoading: Boolean): (T) -> T {
        return {
            this.isLoading.set(isLoading)
            it
        }
    }

    /**
     * Ignores its input and outputs the new index, which becomes the query's start index.
     */
    private fun setCurrentIndex(index: Int): (Any) -> Int {
        return {
            currentIndex = index
            index
        }
    }

    //endregion

    //region Get from Data Factory

    fun getBetToShare(
        betId: Int?
    ): ClosedBetsCell? {
        // Uses the same lookup by bet id as onRebetClick; a bet that cannot be found gives null.
        return dataFactory.getSelectedClosedBet().invoke(betId)
    }

    //endregion
}
