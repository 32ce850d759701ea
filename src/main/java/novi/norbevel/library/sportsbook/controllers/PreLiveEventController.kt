/*
 * Loads a pre-live event's market view and keeps it current through SignalR. Callers set the
 * market group id and alias with initRequest or initRequestWithRecreate, then call fetchData,
 * which first gets a timestamp and passes it to the real request. Each successful response is
 * deserialized, given a composite id and an iframe URL, pushed to the response subject, and used
 * to join a SignalR channel. A matching socket event then triggers a new fetch with that event's
 * timestamp, and stopSignalRObservation leaves the channel and clears that state.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.BehaviorSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.PreLiveEventRequest

class PreLiveEventController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    //region class members
    private var marketGroupId: Int? = null
    private var alias: String? = null
    private lateinit var request: PreLiveEventRequest
    private var signalRSubScribe: SocketSubscriber? = null

    /**
     * Being a BehaviorSubject, it replays the latest model to new subscribers.
     * initRequestWithRecreate swaps in a fresh subject, so anyone still holding the old one gets
     * no further emissions.
     */
    var response: BehaviorSubject<EventMarketViewModel> = BehaviorSubject.create()
    //endregion

    //region public functions
    override fun fetchData() {
        super.fetchData()

        // Fetch Timestamp first and then fetchData!
        fetchTimeStamp(marketGroupId?.toString() ?: "0", ContentUpdateTypes.marketviewEvent) {
            fetchDataWith(it)
        }
    }

    private fun getContentGroupId(): Int? {
        return (SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId)
    }

    private fun fetchDataWith(timeStamp: String? = null) {
        super.fetchData()

        // The sports content group id comes from shared configuration. While it is missing, a
        // retry job is queued until canRetryFetch refuses, after which the call ends without
        // emitting anything.
        if (getContentGroupId() == null) {
            if (canRetryFetch()) {
                // Configuration is not available yet, so retry the fetch later
                addRetryJob()
                return
            } else {
                // Number of retries exceeded so return
                return
            }
        }

        if (marketGroupId == null) {
            // nothing to fetchData since MarketGroupId not set. make sure to set it before fetching the data
            return
        }
        // The retry counter is reset only once both configuration and marketGroupId are present.
        fetchDataTries = 0

        // The request is kept in a field because fetchDataWithoutUpdates reuses it. Until this
        // line has run, reading the lateinit field throws.
        request = PreLiveEventRequest(
            betContextId = marketGroupId!!,
            alias = alias,
            sport = getContentGroupId() ?: 0,
            timeStamp = timeStamp
        )

        disposable.add(
            doRequest(request).subscribe { result, err ->
                if (err != null) {
                    handleException(error = err)
                    return@subscribe
                }
                val (body, response) = result

                val res = deserializer.deserialize<EventMarketViewModel>(Pair(body, response), request)
                    .getOrNull()
                // A body that fails to deserialize is dropped without reporting an error.
                if (res == null) return@subscribe

                res.calcCompositeId()

                // For example, a template ending in "{betContextId}" with betContextId 42 becomes
                // a URL ending in "42". A null template gives a null iframe URL.
                val replace = (SportBookStorage.eventIFrame)?.replace("{betContextId}", "${res.betContextId}")
                res.iFrameUrl = ServerWebViewsModel(iFrameUrl = replace, name = null, urlInst = null)
                // After emitting, a subscriber keyed by marketViewKey and marketViewType is built
                // and joined on the cacheSB hub. It is rebuilt on every successful response.
                this.response.onNext(res)

                // Update Response when SignalR event returns

                signalRSubScribe = SocketSubscriber(
                    page = "Pre-Live-Page",
                    key = res.marketViewKey ?: "",
                    value = res.marketViewType ?: "",
                    hubType = HubType.cacheSB,
                    contentId = getContentGroupId() ?: 0,
                    1000L
                )

                // Join the SignalR channel for this event
                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
            }
        )

        // Start SignalR Observation after Fetching data first time
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            // The stream is subscribed only when no live subscription exists, so repeated fetches
            // don't stack listeners. Only events equal to the current subscriber refetch,
            // re-entering this method with the event's timestamp.
            signalRDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber == signalRSubScribe) {

                    fetchDataWith(subscriber.timeStamp)
                }
            }
        }
    }

    /**
     * Leaves the hub channel before the base class disposes the stream. Nulling the fields
     * afterwards lets the next fetch reopen observation.
     */
    override fun stopSignalRObservation() {
        signalRSubScribe?.let { subscriber ->
            (WebSocketManager.shared(HubType.cacheSB))?.leaveSubscriber(subscriber)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }

    fun initRequest(
        marketGroupId: Int,
        alias: String,
    ) {
        // Only the parameters change here, so existing observers of response keep receiving.
        this.marketGroupId = marketGroupId
        this.alias = alias
    }

    fun initRequestWithRecreate(
        marketGroupId: Int,
        alias: String,
    ) {
        response = BehaviorSubject.create()
        this.marketGroupId = marketGroupId
        this.alias = alias
    }
    //endregion

    // Fetch Data again with the last request, without SignalR updates
    fun fetchDataWithoutUpdates() {
        // Repeats the last stored request, including its old timestamp. The result gets no iframe
        // URL and no SignalR join.
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { result, err ->
                if (err != null) {
                    handleException(error = err)
                    return@subscribe
                }
                val (body, response) = result

                val res = deserializer.deserialize<EventMarketViewModel>(Pair(body, response), request)
                    .getOrNull()
                if (res == null) return@subscribe
                res.calcCompositeId()
                this.response.onNext(res)
            }
        )
    }
}
