/*
 * Keeps live-event notification settings for a selected pair in step with two server controllers
 * and exposes them as view state. Setting selectedEventNotificationItems either fetches the list
 * for a new pair or replays the cached previousResponse for an unchanged one. Responses from the
 * list and submit controllers both refresh that cache and pass through parseResponse, which lets
 * dataFactory build items and post whether any notification is active. Toggles raised by
 * dataFactory flow back through getOnToggleCallback into submitRequest for the current pair.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory
import norbevel.novi.sportsbook.storage.LocalStorage
import kotlin.properties.Delegates
import novi.norbevel.library.sportsbook.controllers.notification.NotificationListController
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubmitController
import novi.norbevel.library.sportsbook.internal.models.EventNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LiveNotificationViewModel(app: Application) : BaseViewModel(app), KoinComponent {

    private val notificationsListController: NotificationListController by lazy {
        NotificationListController()
    }

    private val notificationSubmitController: NotificationSubmitController by lazy {
        NotificationSubmitController()
    }

    /**
     * Last list received from either controller; it is replayed when the same pair is set again,
     * and cleared when the pair has a null half.
     */
    private var previousResponse: List<EventNotification>? = null

    /**
     * A var, because observeUserNotifications swaps in a fresh instance.
     */
    private var hasUserNotificationStream = MutableLiveData<Boolean>()

    /**
     * Koin builds the factory on first use and hands it the toggle callback, so user toggles
     * trigger submitRequest.
     */
    private val dataFactory: LiveNotificationDataFactory by inject {
        parametersOf(getOnToggleCallback())
    }

    /**
     * Every assignment runs handleValues, even one of an equal pair; for example, setting (5, "a")
     * twice fetches once, then re-parses the cached list.
     */
    var selectedEventNotificationItems: Pair<Int?, String?> by Delegates.observable(Pair(null, null)) { _, oldValue, newValue ->
        handleValues(oldValue, newValue)
    }

    init {
        subscribeNotificationSubmitController()
        subscribeNotificationListController()
    }

    fun observeUserNotifications(
        owner: LifecycleOwner,
        observer: Observer<Boolean>,
    ) {
        // A new LiveData per call means observers of the earlier instance stop receiving values.
        hasUserNotificationStream = MutableLiveData()
        hasUserNotificationStream.observe(owner, observer)
    }

    fun removeObserversUserNotifications(owner: LifecycleOwner) {
        hasUserNotificationStream.removeObservers(owner)
    }

    private fun handleValues(oldValue: Pair<Int?, String?>?, newValue: Pair<Int?, String?>?) {
        if (oldValue == newValue) {
            previousResponse?.toList()?.let {
                parseResponse().invoke(it)
            }
        } else {
            getRequest(newValue)
        }
    }

    private fun getRequest(values: Pair<Int?, String?>?) {
        values?.let {
            // If either half is missing, no request can be built, so the stale cache is dropped.
            if (it.second == null || it.first == null) {
                previousResponse = null
                return
            }
            notificationsListController.initRequest(
                it.second!!,
                it.first!!,
                LocalStorage.user.getFCMToken() ?: "",
                LocalStorage.user.getDeviceId()
            )
            notificationsListController.fetchData()
        }
    }

    private fun submitRequest(values: Pair<Int?, String?>?, topics: List<String>) {
        values?.let {
            if (it.second == null || it.first == null) return
            notificationSubmitController.initRequest(
                it.first!!,
                it.second!!,
                topics,
                LocalStorage.user.getFCMToken() ?: "",
                LocalStorage.user.getDeviceId()
            )
            notificationSubmitController.fetchData()
        }
    }

    private fun subscribeNotificationListController() {
        notificationsListController.reset()
        val response = notificationsListController.response
        // Keying by the response's hash disposes any earlier subscription to the same stream,
        // avoiding duplicate handling.
        val disposeKey = response.hashCode().toString()
        disposables[disposeKey]?.dispose()
        disposables[disposeKey] = response.subscribe {
            previousResponse = it.toList()
            parseResponse().invoke(it.toList())
        }
    }

    private fun subscribeNotificationSubmitController() {
        val response = notificationSubmitController.response
        val disposeKey = response.hashCode().toString()
        disposables[disposeKey]?.dispose()
        disposables[disposeKey] = response.subscribe {
            this.previousResponse = it.alerts
            parseResponse().invoke(it.alerts)
        }
    }

    // Parses the notifications first, then refreshes the view state with the result
    private fun parseResponse(): (List<EventNotification>) -> Unit {
        val parse = dataFactory.parseResponse(setHasActiveNotifications())
        val viewState = setViewState()
        // viewState ignores the parse result and rebuilds items from dataFactory's own state.
        return { viewState(parse(it)) }
    }

    private fun setViewState(): (Any?) -> Unit = {
        viewState = (ViewState.Loaded(result = dataFactory.getViewItems()(mutableListOf())))
    }

    private fun setHasActiveNotifications(): (Boolean) -> Unit = {
        hasUserNotificationStream.postValue(it)
    }

    private fun getOnToggleCallback(): (Sequence<String>) -> Unit = {
        submitRequest(selectedEventNotificationItems, it.toList())
    }
}
