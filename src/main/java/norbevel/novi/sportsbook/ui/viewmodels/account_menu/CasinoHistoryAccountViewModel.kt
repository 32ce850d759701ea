/*
 * Drives a casino history screen: it keeps a from/to date range and a paged list in one shared
 * view model object, sends search queries through a controller and turns each response into list,
 * paging and flag updates. A new search, started through casinoHistory or by picking a date, sets
 * the list to loading, resets the offset to 0 and sends a query. Paging signals from the pipelines
 * request further pages 20 items apart. Results reach the model only through the subscription made
 * in fetchData, and a calendar context must arrive before a date click can open a picker.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application
import android.widget.DatePicker
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.managers.CalendarManager
import norbevel.novi.sportsbook.managers.OnCalendarDateSetListener
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import novi.norbevel.library.account.models.CasinoHistoryResponse
import java.util.Calendar
import novi.norbevel.library.account.controllers.CasinoHistoryController
import novi.norbevel.library.account.models.CasinoHistorySearchQuery

class CasinoHistoryAccountViewModel(
    app: Application,
    pipelines: CasinoHistoryAccountPipelines
) : BaseViewModel<
        CasinoHistoryAccountPipelines,
        CasinoHistoryAccountViewFactoryModel
        >(app, pipelines) {

    // Single holder of every observable value the screen reads: date labels, list items, load
    // state, paging flags and the collapse flag.
    private val casinoHistoryModel: CasinoHistoryAccountViewFactoryModel =
        CasinoHistoryAccountViewFactoryModel()

    private val dataFactory = CasinoHistoryDataFactory()
    private val casinoHistoryController: CasinoHistoryController by lazy {
        CasinoHistoryController()
    }

    // Offset sent as the third query argument; 0 for a fresh search, raised by 20 for each further
    // page.
    private var currentIndex: Int = 0

    // Set only when calendarContext emits; a date click before that throws, because a lateinit
    // property is read before assignment.
    private lateinit var calendarManager: CalendarManager
    var dateFromSelected: Calendar
    var dateToSelected: Calendar

    // Default range runs from yesterday to now, and the labels are written at once so they show
    // before any picker is opened.
    init {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        dateFromSelected = calendar
        dateToSelected = Calendar.getInstance()
        casinoHistoryModel.datePickerModel.apply {
            // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so day 5 of
            // month index 2 starts as "5/3/".
            dateFrom.value = "${dateFromSelected[Calendar.DAY_OF_MONTH]}" + "/" +
                    "${dateFromSelected[Calendar.MONTH] + 1}" + "/" +
                    "${dateFromSelected[Calendar.YEAR]}"
            dateTo.value = "${dateToSelected[Calendar.DAY_OF_MONTH]}" + "/" +
                    "${dateToSelected[Calendar.MONTH] + 1}" + "/" +
                    "${dateToSelected[Calendar.YEAR]}"
        }
    }

    override fun fetchData() {
        val response = casinoHistoryController.response
        // The key is the stream's hash, so calling fetchData again on the same stream lands on the
        // same entry.
        val key = response.hashCode().toString()
        // Replace any previous subscription to the same stream
        disposables[key]?.dispose()
        // Steps run inside-out: the parsed response goes to postData first, then the pagination
        // flag is cleared, and only then is the Loaded state emitted.
        disposables[key] = response.subscribe { casinoHistoryResponse: CasinoHistoryResponse ->

            val parse = dataFactory.parseResponse(
                setIsLastPageCallback(),
                setDurationSearchExceeded(),
                setTotalItemsCount()
            )
            val postData = postDataCallback()

            setPaginationLoading<Unit>(false)
                .invoke(postData.invoke(parse.invoke(casinoHistoryResponse)))

            handleViewModelState(ViewState.Loaded(casinoHistoryModel))
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // Destroys the controller as well, so its requests and stream end with the observation.
        removeObservations()
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        // Each new context gets a fresh manager seeded with yesterday's date.
        pipelines.calendarContext.observe(viewLifecycleOwner, {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -1)
            calendarManager = CalendarManager(it, calendar)
        })

        pipelines.clickForDate.observe(viewLifecycleOwner, {
            if (it == CalendarIntention.FROM)
                showFromDatePicker()
            else showTillDatePicker()
        })

        pipelines.fetchPagination.observe(viewLifecycleOwner, {
            val totalItems = casinoHistoryModel
                .accountListModel
                .listItemsCount
                .value
            // Integer division, so 13 items gives 2 here.
            val itemsPerPage = 6
            val totalItemsFetched = casinoHistoryModel
                .accountListModel
                .listOfCasinoHistory
                .value
                .size / itemsPerPage

            val hasNextPage = !casinoHistoryModel
                .accountListModel
                .isLastPage
                .value

            // All four checks must hold; a zero total, a last-page flag or an offset already at or
            // past the total stops the request.
            if (totalItems > 0
                && totalItems > totalItemsFetched
                && hasNextPage
                && currentIndex < totalItems
            )
                getNextCasinoHistory().invoke(Unit)
        })

        pipelines.sowCollapsingView.observe(viewLifecycleOwner, {
            casinoHistoryModel.hide.value = it
        })
    }

    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.clickForDate.removeObservers(viewLifecycleOwner)
        pipelines.fetchPagination.removeObservers(viewLifecycleOwner)
        pipelines.calendarContext.removeObservers(viewLifecycleOwner)
    }

    // A new chain is built on every read, but the dates are read only when the chain runs, so it
    // uses the range current at that moment; the argument is ignored.
    val casinoHistory: (Any?) -> Unit get() {
        val dates = getDates()
        val request = resetAndGetCasinoHistory()
        return { request.invoke(dates.invoke(it)) }
    }

    // Returns a pass-through step: it records the load state as a side effect and hands its
    // receiver on unchanged, so it can sit inside a call chain.
    private fun <T> setStateOfData(state: LoadData): T.() -> T = {
        casinoHistoryModel
            .accountListModel
            .loadData
            .value = state;
        this
    }

    private fun <T> setPaginationLoading(state: Boolean): T.() -> T = {
        casinoHistoryModel
            .accountListModel
            .doPagination
            .value = state;
        this
    }

    private fun showFromDatePicker() {
        calendarManager.showPicker(
            CalendarIntention.FROM,
            getDateSetCallback(dateFromSelected), dateFromSelected
        )
    }

    private fun showTillDatePicker() {
        calendarManager.showPicker(
            CalendarIntention.TO,
            getDateSetCallback(dateToSelected), dateToSelected
        )
    }

    // The picked values are written into the given Calendar itself, so the selected field object
    // is mutated in place, not replaced by a copy.
    private fun getDateSetCallback(calendarDate: Calendar): OnCalendarDateSetListener {
        return object : OnCalendarDateSetListener {
            override fun onCalendarDateSet(
                intention: CalendarIntention,
                view: DatePicker,
                year: Int,
                month: Int,
                dayOfMonth: Int
            ) {
                // The month arrives zero-based, matching Calendar.set, so no offset is applied
                // here.
                calendarDate.set(year, month, dayOfMonth)
                setCalendarDates(calendarDate, intention)
                // Any date change starts a new search from offset 0 with the updated range.
                resetAndGetCasinoHistory()
                    .invoke(getNewDateRange(intention, calendarDate))
            }

        }
    }

    private fun setCalendarDates(calendarDate: Calendar, intention: CalendarIntention) {
        if (intention == CalendarIntention.TO) {
            dateToSelected = calendarDate
            casinoHistoryModel.datePickerModel.dateTo.value = "${dateToSelected[Calendar.DAY_OF_MONTH]}" + "/" +
                    "${dateToSelected[Calendar.MONTH] + 1}" + "/" +
                    "${dateToSelected[Calendar.YEAR]}"
        } else {
            dateFromSelected = calendarDate
            casinoHistoryModel.datePickerModel.dateFrom.value = "${dateFromSelected[Calendar.DAY_OF_MONTH]}" + "/" +
                    "${dateFromSelected[Calendar.MONTH] + 1}" + "/" +
                    "${dateFromSelected[Calendar.YEAR]}"
        }
    }

    // For FROM the new date becomes the start and the stored end is kept; otherwise the reverse. A
    // null date falls back to the current time.
    private fun getNewDateRange(intention: CalendarIntention, newCalendar: Calendar?): Pair<Calendar, Calendar> {
        return if (intention == CalendarIntention.FROM) {
            Pair(newCalendar ?: Calendar.getInstance(), dateToSelected)
        } else {
            Pair(dateFromSelected, newCalendar ?: Calendar.getInstance())
        }
    }

    // The list is always posted, even when empty; an empty or null result sets EMPTY, otherwise
    // LOADED.
    private fun postDataCallback(): (Unit) -> Unit = {
        val model = dataFactory.getViewItems().invoke(arrayListOf())
        casinoHistoryModel
            .accountListModel
            .listOfCasinoHistory
            .value = model;
        setStateOfData<Unit>(if (!model.isNullOrEmpty()) LoadData.LOADED else LoadData.EMPTY).invoke(
            Unit
        )
    }

    // The assignment happens when the returned lambda runs, not when this method is called.
    private fun setCurrentIndex(newIndex: Int): Any?.() -> Int = {
        currentIndex = newIndex; newIndex
    }

    // Requests the page following the current one, 20 items further
    private fun getNextCasinoHistory(): (Unit) -> Unit {
        val startPaginationLoading = setPaginationLoading<Unit>(true)
        val dates = getDates()
        // The target is computed now from the current offset, so an offset of 20 yields a request
        // for 40.
        val nextIndex = setCurrentIndex(currentIndex + 20)
        val request = doCasinoHistoryRequest()
        return {
            // Inner calls run first: the paging flag is set, then the dates are read, then the
            // offset is stored, and only then is the query sent.
            request.invoke(Pair(dates.invoke(startPaginationLoading.invoke(it)), nextIndex.invoke(it)))
        }
    }

    private fun resetAndGetCasinoHistory(): (Pair<Calendar, Calendar>) -> Unit {
        // Order inside the returned lambda: loading state first, then the list reset, then the
        // offset reset to 0, then the query.
        val loading = setStateOfData<Pair<Calendar, Calendar>>(LoadData.LOADING)
        val resetIndex = setCurrentIndex(0)
        val request = doCasinoHistoryRequest()
        return { calendar: Pair<Calendar, Calendar> ->
            request.invoke(
                Pair(
                    dataFactory.resetList<Pair<Calendar, Calendar>>().invoke(loading.invoke(calendar)),
                    resetIndex.invoke(calendar)
                )
            )
        }
    }

    private fun getDates(): Any?.() -> Pair<Calendar, Calendar> = {
        dateFromSelected to dateToSelected
    }

    // A null range sends nothing. Otherwise the factory turns the range into start and end values,
    // the controller is primed with the query and then fetches; the result comes back through the
    // stream subscribed in fetchData.
    private fun doCasinoHistoryRequest(): (Pair<Pair<Calendar, Calendar>?, Int>) -> Unit = { triple ->
        val (dateRange, index) = triple
        if (dateRange != null) {
            val (startDate, endDate) = dataFactory
                .getStartEndDate()
                .invoke(dateRange)
            casinoHistoryController
                .initRequest(
                    CasinoHistorySearchQuery(
                        startDate,
                        endDate,
                        index
                    )
                )
            casinoHistoryController.fetchData()
        }
    }

    // Passed to the response parser, which reports through it whether the last page has been
    // reached; the paging guard reads this flag.
    private fun setIsLastPageCallback() = {
        isLast: Boolean ->
        casinoHistoryModel
            .accountListModel
            .isLastPage
            .value = isLast
    }

    // Passed to the response parser to flag that the searched range is too long; the flag is shown
    // through the date picker model.
    private fun setDurationSearchExceeded() = {
        isExceeded: Boolean ->
        casinoHistoryModel
            .datePickerModel
            .durationSearchExceeded
            .value = isExceeded
    }

    // Passed to the response parser to store the total item count used by the paging guard.
    private fun setTotalItemsCount() = {
        count: Int ->
        casinoHistoryModel
            .accountListModel
            .listItemsCount
            .value = count
    }

    private fun removeObservations() {
        casinoHistoryController.destroy()
    }
}
