/*
 * Shows a transaction history list for a chosen date range, with a summary total and paged
 * loading. The range starts as yesterday to now and is shown in the picker model as day/month/year
 * strings. fetchData runs controllerActions, which subscribes to the controller's response stream
 * and starts a request; each response then flows through updateValues into the picker, summary and
 * list models. Date picks and pagination requests arrive through pipelines observed in
 * startObserversWithLifeCycle. That method must run before any date click, because it is what
 * creates calendarManager.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application
import android.widget.DatePicker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.managers.CalendarManager
import norbevel.novi.sportsbook.managers.OnCalendarDateSetListener
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import java.util.Calendar

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import novi.norbevel.library.account.controllers.TransactionHistoryController
import novi.norbevel.library.account.models.TransactionHistoryResponse
import novi.norbevel.library.account.models.TransactionHistorySearchQuery

class TransactionHistoryAccountViewModel(
    app: Application, pipelines: TransactionHistoryAccountPipelines,
    private val dataFactory: TransactionHistoryAccountDataFactory
) :
    BaseViewModel<TransactionHistoryAccountPipelines,
            TransactionHistoryAccountViewFactoryModel>(app, pipelines) {

    /**
     * Created on first use; this one instance serves both controllerActions and updateCalendars.
     */
    private val transactionHistoryController: TransactionHistoryController by lazy {
        TransactionHistoryController()
    }

    /**
     * Assigned only when calendarContext emits, so showPickerFrom or showPickerTo called before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var calendarManager: CalendarManager

    private var lastScrollIndex: Int = 0

    internal var viewFactoryModel = TransactionHistoryAccountViewFactoryModel()

    var dateFromSelected: Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, -1)
    }
    var dateToSelected: Calendar = Calendar.getInstance()

    /**
     * Calendar.MONTH is zero-based, hence the + 1: a calendar in month 0 is shown as 1.
     */
    init {
        // set dates
        viewFactoryModel.datePickerModel.dateFrom.value =
            "${dateFromSelected.get(Calendar.DATE)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(
                Calendar.YEAR)}"
        viewFactoryModel.datePickerModel.dateTo.value =
            "${dateToSelected.get(Calendar.DATE)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(
                Calendar.YEAR)}"
        // initial sum for fields
        viewFactoryModel.summaryModel.sum.value = getApplication<Application>()
            .getString(R.string.account_transaction_history_sum, 0F.currencyFormatted())
    }

    override fun fetchData() {
        viewModelScope.launch {
            // The emitted object is the same model instance that updateValues mutates when
            // responses arrive, so Loaded carries the live model rather than a copy.
            flow {
                controllerActions()
                emit(viewFactoryModel)
            }.collect {
                handleViewModelState(ViewState.Loaded(it))
            }
        }
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // setup calendar as soon as we have context
        pipelines.calendarContext.observe(viewLifecycleOwner) {
            calendarManager = CalendarManager(it, Calendar.getInstance().apply { add(Calendar.DATE, -1) })
        }
        // get date range and fetch data
        pipelines.clickForDate.observe(viewLifecycleOwner) {
            when (it) {
                CalendarIntention.FROM -> showPickerFrom()
                else -> showPickerTo()
            }
        }
        // load more data
        pipelines.fetchPagination.observe(viewLifecycleOwner) {
            if (!viewFactoryModel.accountListModel.doPagination.value &&
                !viewFactoryModel.accountListModel.isLastPage.value
            ) {
                viewFactoryModel.accountListModel.doPagination.value = true
                fetchData()
            }
        }
        // update summary and picker model hide state
        pipelines.sowCollapsingView.observe(viewLifecycleOwner) {
            viewFactoryModel.hide.value = it
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        pipelines.calendarContext.removeObservers(owner)
        pipelines.clickForDate.removeObservers(owner)
        pipelines.fetchPagination.removeObservers(owner)
    }

    /// picker methods

    private fun showPickerFrom() =
        calendarManager.showPicker(CalendarIntention.FROM, getDateSetCallback(dateFromSelected), dateFromSelected)

    private fun showPickerTo() =
        calendarManager.showPicker(CalendarIntention.TO, getDateSetCallback(dateToSelected), dateToSelected)

    /**
     * Writes the picked date into the passed Calendar in place, so the selected field itself
     * changes before setCalendarDates reassigns it. The DatePicker month is zero-based, matching
     * Calendar.set.
     */
    private fun getDateSetCallback(calendarDate: Calendar) = object : OnCalendarDateSetListener {
        override fun onCalendarDateSet(intention: CalendarIntention, view: DatePicker, year: Int, month: Int,
            dayOfMonth: Int) {
            calendarDate.set(year, month, dayOfMonth)
            setCalendarDates(calendarDate, intention)
            resetAndFetchData(getNewDateRange(intention, calendarDate))
        }
    }

    /**
     * Each call's Unit result feeds the next, which fixes the order: set LOADING, then empty the
     * list and zero currentIndex, then request. Because the index is zeroed first, the new query
     * starts at offset 0.
     */
    internal fun resetAndFetchData(dateRange: Pair<Calendar?, Calendar?>) =
        updateCalendars(dateRange)(clearList(updateListState(LoadData.LOADING)))





    /// onCalendarDateSet methods
    private val updateListState: ((LoadData) -> Unit) = { viewFactoryModel.accountListModel.loadData.value = it }

    private val clearList: ((Unit) -> Unit) = {
        viewFactoryModel.accountListModel.listOfCasinoHistory.value = emptyList()
        viewFactoryModel.accountListModel.currentIndex.value = 0
    }

    /**
     * A null pair, or a null end, falls back to the stored selection. This path starts a request
     * without subscribing; updateValues is reached only through the subscription made in
     * controllerActions.
     */
    private fun updateCalendars(dateRange: Pair<Calendar?, Calendar?>?): (Unit) -> Unit = {
        transactionHistoryController.initRequest(TransactionHistorySearchQuery(
            dateRange?.first ?: dateFromSelected,
            dateRange?.second ?: dateToSelected, viewFactoryModel.accountListModel.currentIndex.value)
        )
        transactionHistoryController.fetchData()
    }

    /**
     * Any intention other than TO is treated as FROM.
     */
    internal fun setCalendarDates(calendarDate: Calendar, intention: CalendarIntention) {
        if (intention == CalendarIntention.TO) {
            dateToSelected = calendarDate
            viewFactoryModel.datePickerModel.dateTo.value =
                "${dateToSelected.get(Calendar.DATE)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(
                    Calendar.YEAR)}"
        } else {
            dateFromSelected = calendarDate
            viewFactoryModel.datePickerModel.dateFrom.value =
                "${dateFromSelected.get(Calendar.DATE)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(
                    Calendar.YEAR)}"
        }
    }

    /**
     * Keeps the other end of the range unchanged. A FROM pick gives (new, dateToSelected); a TO
     * pick gives (dateFromSelected, new). A null calendar is replaced by the current time.
     */
    internal fun getNewDateRange(intention: CalendarIntention, newCalendar: Calendar?) =
        (newCalendar ?: Calendar.getInstance()).let {
            if (intention == CalendarIntention.FROM) Pair(it, dateToSelected)
            else Pair(dateFromSelected, it)
        }

    /// fetch data controller methods

    internal fun controllerActions() {
        val response = transactionHistoryController.response
        // replace any previous subscription to the response stream
        val key = response.hashCode().toString()
        // The key comes from the response stream's hash code. Repeated fetches on the same stream
        // therefore dispose the earlier subscription instead of stacking subscribers that would
        // each apply every response.
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { updateValues(it) }
        transactionHistoryController.initRequest(
            TransactionHistorySearchQuery(
                dateFromSelected,
                dateToSelected,
                viewFactoryModel.accountListModel.currentIndex.value
            )
        )
        transactionHistoryController.apply {
            fetchData()
        }
    }

    // methods to update each of the responsive view models values respectively
    private val updateDataPickerModel: ((TransactionHistoryResponse) -> TransactionHistoryResponse) =
        {
            it.also {
                viewFactoryModel.datePickerModel.durationSearchExceeded.value =
                    it.durationSearchExceeded
            }
        }

    private val updateDataSummaryModel: ((TransactionHistoryResponse) -> TransactionHistoryResponse) =
        {
            it.also {
                // A missing totalAmount is shown as the plain string "0.0", not
                // currency-formatted, unlike the initial value set in init.
                viewFactoryModel.summaryModel.sum.value = getApplication<Application>().getString(
                    R.string.account_transaction_history_sum,
                    (it.totalAmount?.currencyFormatted() ?: 0.0.toString())
                )
            }
        }

    private val updateDataAccountListModel: (TransactionHistoryResponse) -> Unit = {
        updateIndexForPagination()
        updateListAndCheckIfDataIsLastPage(it, it.count ?: 0)
        updateListStateOnLastPage()
    }

    /**
     * The response passes through picker, summary and list updates in that order; the first two
     * return the same response unchanged.
     */
    private fun updateValues(data: TransactionHistoryResponse) {
        val pickerModel = updateDataPickerModel(data)
        val updateSummary = updateDataSummaryModel(pickerModel)
        updateDataAccountListModel(updateSummary)
    }

    private fun updateIndexForPagination() =
        viewFactoryModel.accountListModel.apply {
            // Advances the offset by 100 for every response applied, so the next fetchData queries
            // the following page.
            currentIndex.value += 100
        }

    private fun updateListAndCheckIfDataIsLastPage(response: TransactionHistoryResponse, count: Int) =
        viewFactoryModel.accountListModel.apply {
            listItemsCount.value = count
            doPagination.value = false
            listOfCasinoHistory.value = dataFactory.parseResponseList(response, listOfCasinoHistory.value)
            // The index has already been advanced at this point. With count 250, after each
            // response the index is 100, 200, then 300, so only the third marks the last page. A
            // count of 0 marks the last page at once.
            isLastPage.value = count <= currentIndex.value
        }

    private fun updateListStateOnLastPage() =
        viewFactoryModel.accountListModel.apply {
            // After a reset cleared the list, an empty result yields EMPTY; otherwise the appended
            // list yields LOADED.
            loadData.value =
                if (listOfCasinoHistory.value.isNotEmpty()) {
                    LoadData.LOADED
                } else LoadData.EMPTY
        }


}
