/*
 * Loads highlighted markets for one market group and keeps them current over a socket. fetchData
 * first gets a timestamp keyed by the market group id. fetchDataWithTimeStamp then sends a
 * location request, publishes the decoded array on response, and joins a cacheSB channel built
 * from the first market's view key and type. A stream subscription refetches whenever that channel
 * reports a new timestamp. stopSignalRObservation leaves the channel and clears both handles.
 * initRequest must run with a non-zero id before fetchData, otherwise no request is sent.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class TopBetsController : BaseController(
    httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
) {
    /**
     * Kept as a field so the deserializer receives the same request that produced the result.
     */
    private lateinit var request: LocationRequest
    private var marketGroupId: Int? = null
    private var signalRSubScribe: SocketSubscriber? = null

    var response: PublishSubject<Array<HighlightsMarketViewModel>> = PublishSubject.create()

    /**
     * Returns null when the configuration or any nested level is missing.
     */
    private fun getContentGroupId(): Int? {
        val contentConfiguration =
            SportBookStorage.configuration?.content
        val contentGroupConfig = contentConfiguration?.contentGroups
        return contentGroupConfig?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        // Uses "0" as the key while initRequest has not set a group id.
        fetchTimeStamp(
            marketGroupId?.toString() ?: "0",
            ContentUpdateTypes.location
        ) { timeStamp -> fetchDataWithTimeStamp(timeStamp) }
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            // Leaves the hub channel before the base class drops the stream subscription.
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }

    fun initRequest(marketGroupId: Int) {
        this.marketGroupId = marketGroupId
    }

    private fun fetchDataWithTimeStamp(timeStamp: String) {
        super.fetchData()

        if (getContentGroupId() == null) {
            if (canRetryFetch()) {
                addRetryJob()
                return
            }
        }

        val marketGroupId = marketGroupId
        if (marketGroupId == null || marketGroupId == 0) return
        val groupId = getContentGroupId() ?: return
        // Resets the retry count only after both ids are known.
        fetchDataTries = 0

        val request = LocationRequest(groupId, marketGroupId ?: 0, timeStamp).also {
            request = it
        }
        doRequest(request)
            .subscribe { result, error ->
                if (error != null) {
                    // Subscribers get an empty array on failure, so they can clear old data.
                    response.onNext(arrayOf())
                    handleException(error)
                    return@subscribe
                }
                val target =
                    deserializer.deserialize<Array<HighlightsMarketViewModel>>(result!!, this@TopBetsController.request).getOrNull()
                        ?: return@subscribe
                this@TopBetsController.response.onNext(target)
                // An empty result joins no channel, so it gets no live refresh.
                if (target.isEmpty()) return@subscribe
                signalRSubScribe =
                    SocketSubscriber(
                        "Live-Page",
                        target.first().marketViewKey ?: "", target.first().marketViewType
                            ?: "",
                        HubType.cacheSB, getContentGroupId() ?: 0, 2 * 1000
                    )
                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
            }.also {
                disposable.add(it)
            }

        // Refetch whenever the subscribed channel reports a new timestamp
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            // Created once and reused across refetches, since it is replaced only when absent or
            // disposed.
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                // Compares against the current subscriber, so events from other channels are
                // ignored.
                if (it == signalRSubScribe && !it.timeStamp.isNullOrEmpty()) {
                    fetchDataWithTimeStamp(it.timeStamp.orEmpty())
                }
            }
        }
    }
}
