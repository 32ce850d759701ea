/*
 * Loads a promotions market list for the sports content group, publishes it through a subject and
 * keeps it current through a SignalR hub. fetchData first fetches a timestamp for the content
 * group, then fetchDataWithTimeStamp requests the markets, emits them and joins a hub channel
 * keyed by the first model. A stream listener reruns the fetch when the hub reports a new
 * timestamp for that subscriber, and stopSignalRObservation leaves the channel and clears both
 * handles.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class MatchZeroOddsController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * Gets an empty array on request errors but nothing when deserialization fails.
     */
    var response: PublishSubject<Array<PromotionsMarketViewModel>> = PublishSubject.create()
    private var signalRSubScribe: SocketSubscriber? = null

    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    private fun getMarketGroupId(): Int? {
        return SportBookStorage.configuration?.content?.liveInPlay?.matchZeroOddsKeyGroupId
    }

    override fun fetchData() {
        super.fetchData()

        fetchTimeStamp(
            (getContentGroupId() ?: 0).toString(),
            ContentUpdateTypes.location
        ) { timeStamp ->
            fetchDataWithTimeStamp(timeStamp)
        }
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        // Nulling this lets the next fetch create a new stream subscription through the guard
        // below.
        signalRDisposable = null
        signalRSubScribe = null
    }

    private fun fetchDataWithTimeStamp(timestamp: String) {
        super.fetchData()

        // A missing content group id is retried while canRetryFetch allows, and once retries run
        // out the next check returns.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
            return
        }

        // A null or zero market group id means no request and no emission.
        if (getMarketGroupId() == null || getMarketGroupId() == 0 || getContentGroupId() == null) {
            return
        }

        fetchDataTries = 0

        val request = LocationRequest(
            getContentGroupId()!!,
            getMarketGroupId() ?: 0,
            timestamp
        )

        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(arrayOf())
                handleException(error)
                return@subscribe
            }

            val (body, httpResponse) = pair!!

            val models = deserializer.deserialize<Array<PromotionsMarketViewModel>>(
                response = Pair(body, httpResponse),
                request = request
            ).getOrNull() ?: return@subscribe

            response.onNext(models)

            // The channel key and type come from the first model, so an empty list joins with
            // empty strings.
            signalRSubScribe = SocketSubscriber(
                "Live-Page",
                models.firstOrNull()?.marketViewKey ?: "",
                models.firstOrNull()?.marketViewType ?: "",
                HubType.cacheSB,
                getContentGroupId() ?: 0,
                1000
            )
            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
        })

        // Refetch whenever the hub reports a new timestamp for this controller's subscriber
        if (signalRDisposable == null || signalRDisposable?.isDisposed == true) {
            // Each refetch re-enters this method, so the guard keeps a single stream subscription,
            // and only events for the current subscriber with a non-empty timestamp trigger a
            // refetch.
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it != signalRSubScribe) return@subscribe
                val timeStamp = it.timeStamp
                if (!timeStamp.isNullOrEmpty()) {
                    fetchDataWithTimeStamp(timeStamp)
                }
            }
        }
    }
}
