/*
 * fetchData subscribes to the controller's response, keeps the last successful one and posts it
 * with the server's active day. Day clicks re-post that stored response with the clicked day
 * active, with no new request. Action choices go out through mutableLiveDataAction. Each
 * observeAction call replaces that LiveData, so only the most recent observer receives actions.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.models.casino.models.CalendarViewFactoryModel
import norbevel.novi.sportsbook.models.casino.models.CasinoCalendarDay
import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import novi.norbevel.library.casino.controllers.CasinoCalendarController
import novi.norbevel.library.casino.response.CasinoCalendarResponse
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * The casino promotions calendar: one entry a day, the active one highlighted. Clicking a day
 * makes it the active one; a day's button hands its action, with the day's image, to the screen.
 */
class CasinoCalendarViewModel(
    val app: Application, val pipeLines: CasinoCalendarPipeLines
) : BaseViewModel<CasinoCalendarPipeLines, CalendarViewFactoryModel>(app = app, pipelines = pipeLines) {

    private val casinoCalendarController by lazy { CasinoCalendarController() }
    /**
     * Observers attached through an earlier observeAction stay on the old instance and receive no
     * further actions.
     */
    private var mutableLiveDataAction: MutableLiveData<Pair<BannerActionsValues, String>> = MutableLiveData()
    /**
     * Null until the first successful fetch; day clicks before that are ignored.
     */
    private var response: CasinoCalendarResponse? = null

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipeLines.clickedCalendar.observe(viewLifecycleOwner) { dayId ->
            response?.let { postCalendar(it, activeDayId = dayId) }
        }
        // A missing action still posts, with a null name and link, paired with the image.
        pipeLines.selectedCalendarAction.observe(viewLifecycleOwner) { (action, image) ->
            mutableLiveDataAction.postValue(BannerActionsValues(action?.actionName, action?.actionLink) to image)
        }
    }

    fun observeAction(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<BannerActionsValues, String>>) {
        // A fresh LiveData per observer, so an action posted before it attached is not replayed.
        mutableLiveDataAction = MutableLiveData()
        mutableLiveDataAction.observe(viewLifecycleOwner, observer)
    }

    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipeLines.clickedCalendar.removeObservers(viewLifecycleOwner)
        pipeLines.selectedCalendarAction.removeObservers(viewLifecycleOwner)
        // Reaches only the current action LiveData; observers left on replaced instances are not
        // removed here.
        mutableLiveDataAction.removeObservers(viewLifecycleOwner)
    }

    /**
     * Fetches the calendar named by calendarRequestParam (for example "calendar" or
     * "livecalendar"); a failed request shows the error state.
     */
    fun fetchData(calendarRequestParam: String) {
        // Any earlier subscription stored under the same key is disposed before the new one is
        // stored; for example, fetchData("calendar") followed by fetchData("livecalendar") on the
        // same stream disposes the first subscription.
        val key = casinoCalendarController.response.hashCode().toString()
        getDisposables()[key]?.dispose()
        getDisposables()[key] = casinoCalendarController.response.subscribe({
            response = it
            postCalendar(it, activeDayId = null)
        }, {
            // A failure replaces whatever calendar was shown with the error state; the stored
            // response stays for later clicks.
            handleViewModelState(ViewState.Error(it))
        })
        casinoCalendarController.initRequest(calendarRequestParam)
        casinoCalendarController.fetchData()
    }

    /**
     * With no day chosen, the server's active day stays active; otherwise only the chosen one is.
     */
    private fun postCalendar(response: CasinoCalendarResponse, activeDayId: Int?) {
        // A null week yields null days, which are still posted with the title; each day uses only
        // its first native action button, for both actionButton and actionButtonOffer.
        val days = response.week?.map { day ->
            val actionButton = day.actionButtons?.native?.firstOrNull()
            CasinoCalendarDay(
                id = day.id,
                dayCaption = day.dayCaption,
                bannerCaption = day.bannerCaption,
                bannerIcon = day.bannerIcon,
                eventTitle = day.eventTitle,
                image = day.image,
                description = day.description,
                actionButton = actionButton,
                active = if (activeDayId == null) day.active else day.id == activeDayId,
                actionButtonOffer = actionButton?.let { ActionButtonOffer(it.actionName, it.actionLink) }
            )
        }
        handleViewModelState(ViewState.Loaded(CalendarViewFactoryModel(response.title, days)))
    }
}
