/*
 * Loads a horse racing overview for one market view group and keeps it live. The fetched model is
 * pushed to response subscribers, and each meeting in it is joined as a realtime channel on the
 * cacheSB hub. initRquest must run before fetchData. When the realtime stream reports one of the
 * joined channels, fetchData runs again. stopSignalRObservation leaves those channels and resets
 * the state, so a later fetch joins them afresh.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.request.HorseRaceOverViewRequest

class HorseMarketViewController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * Emits each successfully deserialized model; failed requests go to handleException and emit
     * nothing here.
     */
    var response: PublishSubject<HorseRacingDateViewModel> = PublishSubject.create()
    /**
     * Channels joined for the current data; while it is non-empty, a refetch reuses them instead
     * of joining again.
     */
    private var signalRSubScribes: ArrayList<SocketSubscriber> = arrayListOf()
    private lateinit var request : HorseRaceOverViewRequest

    /**
     * Must be called before fetchData, because request is lateinit and reading it earlier throws.
     */
    fun initRquest(marketViewGroupId: Int) {
        request =
            HorseRaceOverViewRequest(contentGroupId ?: 0, marketViewGroupId)
    }

    /**
     * Read again on each access; a missing link in the configuration chain yields null, which
     * callers turn into 0.
     */
    private val contentGroupId: Int?
        get() {
            return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
        }

    override fun fetchData() {
        super.fetchData()
        doRequest(request)
            .subscribe { pair, error ->
                error?.let { handleException(it) }
                    ?: run {
                        // deserializes the body and logs the outcome of the request
                        deserializer.deserialize<HorseRacingDateViewModel>(pair!!, request).getOrNull()?.let {
                            response.onNext(it)
                            // observing realtime signalR
                            if (signalRSubScribes.isEmpty()) it.days.forEach {
                                it.countries?.forEach {
                                    it.meetings?.forEach {
                                        val signalRSubscribe = SocketSubscriber(
                                            "Event-Page",
                                            it.marketViewKey,
                                            it.marketViewType,
                                            HubType.cacheSB,
                                            contentGroupId ?: 0,
                                            2000
                                        )
                                        WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubscribe)
                                        signalRSubScribes.add(signalRSubscribe)
                                    }
                                }
                            }
                        }
                    }
            }
            .let { disposable.add(it) }
        // The stream is subscribed to only while no live disposable exists, so repeated fetchData
        // calls do not stack listeners.
        if ((signalRDisposable?.isDisposed == true) || (signalRDisposable == null)) {
            signalRDisposable = WebSocketManager.streamSignalR.subscribe { it ->
                it?.let { socketSubscribe ->
                    if (signalRSubScribes.contains(socketSubscribe)) {
                        // A push for any joined channel reloads the whole overview.
                        fetchData()
                    }
                }
            }
        }
    }

    override fun stopSignalRObservation() {
        signalRSubScribes.forEach {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        // Nulling it lets the next fetchData subscribe to the stream again.
        signalRDisposable = null
        signalRSubScribes.clear()
    }

}
