/*
 * Drives a casino road map or tournaments screen. fetchData loads the provider filters plus either
 * the road map or the tournament list into casinoTournamentsResponse. When the dispatch group
 * notifies, it posts the data and starts a one-second timer. postData turns the stored months into
 * CasinoRoadMapItem rows, each with a provider display name, formatted dates and a countdown, and
 * pushes a Loaded state. Pipeline click events are relayed into the local LiveData fields, which
 * the screen subscribes to through observeGameSysname and observeInfoDetail.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapViewItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDateString
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.controllers.CasinoInitialController
import novi.norbevel.library.casino.controllers.CasinoRoadMapController
import novi.norbevel.library.casino.controllers.CasinoTournamentsController
import novi.norbevel.library.casino.models.ProviderFilters
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoTournamentResponse
import novi.norbevel.library.casino.response.CasinoTournamentsResponse

class CasinoRoadMapViewModel(val app: Application, val pipeLines: CasinoRoadMapPipeLines):
    BaseViewModel<CasinoRoadMapPipeLines, CasinoRoadMapViewItem>(app,pipeLines) {

    /**
     * The most recently built view item. postData replaces it, and the timer re-emits it; while it
     * is null the timer stops ticking.
     */
    private var casinoRoadMapViewItem: CasinoRoadMapViewItem? = null
    /**
     * Last road map or tournaments response, tagged with the content type that was requested.
     */
    private var casinoTournamentsResponse: CasinoTournamentsResponse? = null
    var localSelectedRoadMapItem: CasinoRoadMapItem? = null
    private var providerFilters: List<ProviderFilters>? = null
    private var timerJob: Job? = null
    private val casinoRoadMapController: CasinoRoadMapController by lazy { CasinoRoadMapController() }
    private val casinoTournamentsController: CasinoTournamentsController by lazy { CasinoTournamentsController() }
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DateFormatType.longDateAndShortTime.format)
    /**
     * Used by loadMore: each accepted load-more request adds one more entry here, and loading
     * continues only while the size differs from monthHistoryTotalMonths.
     */
    private var monthHistorySysname: MutableList<Int> = mutableListOf()
    private var monthHistoryTotalMonths: MutableList<Int> = mutableListOf()
    private val casinoInitialController: CasinoInitialController by lazy { CasinoInitialController() }

    /**
     * Relays pipeline events to the screen; observeGameSysname swaps in a fresh instance, so a new
     * observer gets no earlier value.
     */
    private var gameSysname: MutableLiveData<String> = MutableLiveData()
    private var openDetailInfo: MutableLiveData<CasinoRoadMapItem> = MutableLiveData()


    /**
     * Each tick waits one second, updates every item's time, emits the view item and then calls
     * start() again. That launches a new coroutine and replaces timerJob, so stopJob cancels
     * whichever tick is currently pending.
     */
    fun start() {
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            flow {
                delay(1000)
                casinoRoadMapViewItem?.casinoTournamentItems?.forEach { it.updateTime() }
                // With no view item yet the flow ends without rescheduling, so the timer stops
                // until fetchData starts it again.
                casinoRoadMapViewItem?.let { emit(it) } ?: return@flow
                start()
            }.collect {
                // Reads the field rather than the emitted value, so the screen gets the latest
                // view item even if postData replaced it during the delay.
                casinoRoadMapViewItem?.run { handleViewModelState(ViewState.Loaded(this)) }
            }
        }
    }


    /**
     * The Boolean from the pipeline is ignored. If both history lists have the same size, nothing
     * happens.
     */
    private fun loadMore(): (Boolean) -> Unit = {
        if (monthHistoryTotalMonths.size != monthHistorySysname.size) {
            (monthHistorySysname.lastOrNull() ?: 0).minus(1).let {
                monthHistorySysname.add(it)
                postData()
            }
        }
    }


    fun fetchData(dataType: CasinoTournamentResponse) {
        // Stores the provider filters, or an empty list, so postData can map provider sysnames to
        // display keys.
        dispatchGroupDisposable(casinoInitialController.response) {
            providerFilters = it.providerFilters ?: emptyList()
        }
        casinoInitialController.initRequest(OriginRequest.Casino)
        casinoInitialController.fetchData()
        // Only ROADMAP and TOURNAMENTS send a content request; any other type still loads the
        // provider filters.
        when (dataType) {
            CasinoTournamentResponse.ROADMAP -> {
                dispatchGroupDisposable(
                    casinoRoadMapController.response
                ) {
                    casinoTournamentsResponse = it
                    // Tags the response so postData can copy the type into the view item.
                    casinoTournamentsResponse?.mainContentType = dataType
                }
                casinoRoadMapController.fetchData()
            }
            CasinoTournamentResponse.TOURNAMENTS -> {
                dispatchGroupDisposable(
                    casinoTournamentsController.response
                ) {
                    casinoTournamentsResponse = it
                    casinoTournamentsResponse?.mainContentType = dataType
                }
                casinoTournamentsController.fetchData()
            }
            else -> {
            }
        }
        // When the group notifies, it is cleared and the data is posted. The timer is started only
        // if it has never run or has stopped, which avoids parallel tick loops on repeated
        // fetches.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
            if (timerJob == null || timerJob?.isActive == false) {
                start()
            }
        }
    }

    /**
     * Also detaches the screen from the two relay LiveData fields.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        gameSysname.removeObservers(owner)
        openDetailInfo.removeObservers(owner)
    }

    fun observeGameSysname(owner: LifecycleOwner, observer: Observer<String>) {
        gameSysname = MutableLiveData()
        gameSysname.observe(owner, observer)
    }

    fun observeInfoDetail(owner: LifecycleOwner, observer: Observer<CasinoRoadMapItem>) {
        openDetailInfo = MutableLiveData()
        openDetailInfo.observe(owner, observer)
    }

    /**
     * Rebuilds the whole item list from the stored response on every call. Months are read
     * last-to-first and each month's items reversed, so the final item of the last month comes
     * first.
     */
    override fun postData() {
        val casinoTournamentItems: MutableList<CasinoRoadMapItem> = arrayListOf()
        val currentYearText = Calendar.getInstance().get(Calendar.YEAR).toString()
        val availableRange = casinoTournamentsResponse?.mainContent?.months?.asReversed()
        val nowDate = Calendar.getInstance().time
        // Formatting now and parsing it back with the same formatter gives it the same precision
        // as the parsed item dates.
        val nowTime = nowDate.toStringFormat(DateFormatType.longDateAndShortTime)
        val localNowDate: LocalDateTime? = nowTime?.toLocalDateTime(formatter)
        val monthItems = availableRange?.asSequence()
            ?.flatMap { it.monthItems?.reversed() ?: emptyList() }
            ?.map { casinoMonthItem ->
                val providerName = providerFilters
                    ?.flatMap { it.filters ?: emptyList() }
                    ?.firstOrNull { it.sysname == casinoMonthItem.casinoProvider }
                    ?.mapping
                    ?.key

                val releaseTime = casinoMonthItem.releaseDate?.toDateString(fromInput = DateFormatType.inboxMessageDate, format = DateFormatType.tournamentFormat, locale = NoviAccountStorage.shared.currentLocale)
                val tournamentDate = casinoMonthItem.endDate?.toDateString(fromInput = DateFormatType.inboxMessageDate, format = DateFormatType.tournamentFormat, locale = NoviAccountStorage.shared.currentLocale)
                val remainingDate = casinoMonthItem.endDate?.toDateString(fromInput = DateFormatType.inboxMessageDate, format = DateFormatType.longTime)
                var remainingTime: Duration? = null

                // Counts down to the release while it lies ahead. For example, at 10:00 with a
                // 12:00 release the countdown is 2 hours.
                if (casinoMonthItem.releaseDate != null) {
                    val futureTime = casinoMonthItem.releaseDate?.toDateString(fromInput = DateFormatType.inboxMessageDate, format = DateFormatType.longDateAndShortTime)?.toLocalDateTime(formatter)
                    // A release date that has passed yields null here, so the end-date countdown
                    // below takes over; an unparsable date also yields null.
                    remainingTime = if (futureTime == null || futureTime.isBefore(localNowDate)) {
                        null
                    } else {
                        Duration.between(localNowDate, futureTime)
                    }
                }

                // Once the release has passed, or there is no release date, it counts down to the
                // end date instead. If both are past, the countdown stays null.
                if (remainingTime == null && casinoMonthItem.endDate != null) {
                    val futureTime = casinoMonthItem.endDate?.toDateString(fromInput = DateFormatType.inboxMessageDate, format = DateFormatType.longDateAndShortTime)?.toLocalDateTime(formatter)
                    remainingTime = if (futureTime == null || futureTime.isBefore(localNowDate)) {
                        null
                    } else {
                        Duration.between(localNowDate, futureTime)
                    }
                }

                CasinoRoadMapItem(
                    casinoMonthItem.title,
                    casinoMonthItem.actionButtonMobile?.link,
                    casinoMonthItem.backgroundImage,
                    null,
                    null,
                    providerName ?: casinoMonthItem.casinoProvider,
                    tournamentDate,
                    releaseTime,
                    remainingDate,
                    casinoMonthItem.monthItemInfo,
                    mutableStateOf(remainingTime)
                )
            }
            ?.toMutableList()

        // With no response or no months, the list stays empty and a Loaded state is still pushed.
        casinoTournamentItems.addAll(monthItems ?: emptyList())

        casinoRoadMapViewItem = CasinoRoadMapViewItem(
            casinoTournamentItems = casinoTournamentItems,
            banner = casinoTournamentsResponse?.mainContent?.mobileBanner,
            type = casinoTournamentsResponse?.mainContentType
        )

        casinoRoadMapViewItem?.let { handleViewModelState(ViewState.Loaded(it)) }
    }

    /**
     * stopJob for coroutine
     */
    fun stopJob() {
        timerJob?.cancel()
    }


    /**
     * set data to local
     */
    fun setLocalCasinoTournamentItem(it: CasinoRoadMapItem?) {
        localSelectedRoadMapItem = it
    }

    /**
     * just observe click events
     * load more, open game or learn more flow
     */
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // A null event from loadPrevious is skipped; any other value asks loadMore to page back
        // one step.
        pipeLines.loadPrevious?.observe(viewLifecycleOwner) { it?.let { loadMore().invoke(it) } }
        // postValue reads the relay field at event time, so it reaches whichever LiveData the
        // latest observe call installed.
        pipeLines.openGameLiveData?.observe(viewLifecycleOwner) {gameSysname.postValue(it)}
        pipeLines.learnMore?.observe(viewLifecycleOwner) {openDetailInfo.postValue(it)}
    }


    /**
     * remove observers for click events
     * load more, open game and learn more
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // Detaches from the pipelines held by the base class.
        pipelines?.loadPrevious?.removeObservers(viewLifecycleOwner)
        pipelines?.openGameLiveData?.removeObservers(viewLifecycleOwner)
        pipelines?.learnMore?.removeObservers(viewLifecycleOwner)
    }

    /**
     * parses the string with the formatter, null if parsing fails
     */
    private fun String.toLocalDateTime(formatter: DateTimeFormatter): LocalDateTime? =
        try {
            LocalDateTime.parse(this, formatter)
        } catch (e: Exception) {
            null
        }

}
