/*
 * Loads the headline markets of the live-in-play group and keeps them current through the cacheSB
 * socket hub. fetchData first looks up a timestamp for the market group, then
 * fetchDataWithTimeStamp sends a location request, emits the decoded array on response and joins a
 * channel built from the first market. Socket messages for that subscriber start another fetch.
 * stopSignalRObservation leaves the channel and clears the shared subscriber and stream
 * references.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

internal class HeadlineController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {
    private var signalRSubScribe: SocketSubscriber? = null

    private val contentGroupId: Int?
        get() {
            return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
        }

    private val marketGroupId: Int?
        get() {
            return SportBookStorage.configuration?.content?.liveInPlay?.headlinesGroupId
        }

    /**
     * Receives each decoded array, or an empty array when the request fails; a failed decode emits
     * nothing.
     */
    var response: PublishSubject<Array<HeadlinesMarketViewModel>> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        // A missing market group id is sent to the timestamp lookup as "0".
        fetchTimeStamp((marketGroupId ?: 0).toString(),ContentUpdateTypes.location){
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation() {
        // The channel is left before the references are nulled, because after that the joined
        // subscriber could no longer be passed to leaveSubscriber.
        signalRSubScribe?.let { WebSocketManager.shared(hub = HubType.cacheSB).leaveSubscriber(it) }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }
    private fun fetchDataWithTimeStamp(timeStamp: String) {

        // With no content group id, a retry is scheduled while canRetryFetch allows it; after that
        // the call returns without fetching.
        if (contentGroupId == null && canRetryFetch()) {
            addRetryJob()
            return
        } else if (contentGroupId == null) {
            return
        }



        if (marketGroupId == null || marketGroupId == 0) return
        // The retry counter is reset only once both ids are present.
        fetchDataTries = 0

        val request = LocationRequest(contetGroupId = contentGroupId!!, marketGroupId = marketGroupId ?: 0 , timeStamp = timeStamp)
        val singleDisposable = doRequest(request).subscribe { stringResponse,error ->
            if (error != null) {
                response.onNext(emptyArray())
                handleException(error)
                return@subscribe
            }

            val responseOrFailure = deserializer.deserialize<Array<HeadlinesMarketViewModel>>(stringResponse!!, request)
            val data = responseOrFailure.getOrNull() ?: return@subscribe
            response.onNext(data)
            // An empty array ends the call without joining any channel.
            if (data.isEmpty()) return@subscribe

            // Observation of the live info
            signalRSubScribe =
                SocketSubscriber(page = "Live-Page",key = data.first().marketViewKey ?: "", value = data.first().marketViewType ?: "" , hubType = HubType.cacheSB, contentId = contentGroupId ?: 0, delayTime = 1000)
            // Missing key or type fields become empty strings in the subscriber.
            WebSocketManager.shared(hub = HubType.cacheSB).joinAtChannel(signalRSubScribe!!)



        }
        disposable.add(singleDisposable)
        // A new stream listener is made only when none exists or the last one was disposed, so
        // repeated fetches do not stack listeners.
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            signalRDisposable =
                WebSocketManager.streamSignalR.subscribe {
                    // Only messages equal to the latest subscriber count; an empty timestamp
                    // restarts from fetchData, which looks up a fresh timestamp first.
                    if (it == signalRSubScribe) {
                        if (it.timeStamp.isNullOrEmpty()) {
                            fetchData()
                        } else {
                            fetchDataWithTimeStamp(it.timeStamp.orEmpty())
                        }
                    }
                }
        }

    }
}
