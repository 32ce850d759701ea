/*
 * Loads one horse racing event and keeps it live through the socket hub. `initRequest` must run
 * before `fetchData`, because the request is a lateinit field. Each successful load does three
 * things: it fills in the composite id, emits the model on `response`, and joins a socket channel
 * keyed by the event's market view. Socket updates that match that subscriber trigger a reload.
 * `stopSignalRObservation` leaves the channel and clears the state so a later fetch starts over.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.request.HorseRaceRequest

class HorseEventController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    private lateinit var request: HorseRaceRequest
    private var signalRSubScribe: SocketSubscriber? = null
    var response = PublishSubject.create<HorseRacingEventViewModel>()

    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        // The callback uses this captured request for deserialization.
        val request = request
        val disposeResponse = doRequest(request).subscribe { body, error ->
            error?.let {
                handleException(it)
                return@subscribe
            }

            // When deserialization fails, nothing is emitted and no channel is joined.
            deserializer.deserialize<HorseRacingEventViewModel>(body!!, request).getOrNull()?.let {
                it.calcCompositeId()
                response.onNext(it)

                // A missing key, value or content group falls back to an empty string or 0.
                signalRSubScribe = SocketSubscriber(
                    page = "Event-Page",
                    key = it.marketViewKey ?: "",
                    value = it.marketViewType ?: "",
                    hubType = HubType.cacheSB,
                    contentId = getContentGroupId() ?: 0,
                    1000L
                )

                signalRSubScribe?.run {
                    WebSocketManager.shared(HubType.cacheSB)
                        .joinAtChannel(this)
                }
            }
        }
        disposable.add(disposeResponse)

        // Reload the event whenever the socket reports an update for this subscriber
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            signalRDisposable =
                WebSocketManager.streamSignalR.subscribe {
                    if (it == signalRSubScribe) {
                        fetchData()
                    }
                }
        }
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.run {
            WebSocketManager.shared(HubType.cacheSB)
                .leaveSubscriber(this)
        }
        super.stopSignalRObservation()
        // Clearing the disposable lets the next `fetchData` subscribe again.
        signalRDisposable = null
        signalRSubScribe = null
    }

    /**
     * The sport comes from the configured content group, or 0 when no configuration is loaded.
     */
    fun initRequest(betContextId: Int) {
        request = HorseRaceRequest(
            sport = getContentGroupId() ?: 0,
            betContextId = betContextId
        )
    }
}
