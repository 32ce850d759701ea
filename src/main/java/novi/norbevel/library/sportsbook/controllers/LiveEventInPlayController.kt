/*
 * Loads the live in-play markets for one market group and keeps them current through a socket
 * channel. A caller sets the group with initRequest and then calls fetchData, which gets a
 * timestamp before building a location request with the sports content group id. The decoded
 * markets go to the response subject, or an empty array on error. The first market's view key and
 * type then join a channel on the cacheSB hub. Matching socket messages trigger a refetch, and
 * stopping observation leaves that channel.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class LiveEventInPlayController : BaseController(
    httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
) {

    /**
     * With the default of 0, fetchDataWithTimeStamp returns without a request until initRequest
     * sets a non-zero id.
     */
    private var marketGroupId: Int? = 0

    private fun getContentGroupId() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    var response: PublishSubject<Array<LiveEventsInPlayMarketViewModel>> = PublishSubject.create()

    private var signalRSubScribe: SocketSubscriber? = null

    override fun fetchData() {
        super.fetchData()
        // A null group id is sent as "0".
        fetchTimeStamp((marketGroupId ?: 0).toString(), ContentUpdateTypes.location) { timeStamp -> fetchDataWithTimeStamp(timeStamp) }
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            // The joined channel is left first, and both fields are then cleared so a later
            // response builds a fresh subscriber and stream listener.
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null

    }

    private fun fetchDataWithTimeStamp(lastUpdateTime: String) {
        super.fetchData()

        // While the content group id is missing, a retry is scheduled. Once retries run out,
        // execution falls through, but the let below does nothing on null, so no request is sent.
        if (getContentGroupId() == null) {
            if (canRetryFetch()) {
                addRetryJob()
                return
            }
        }

        if (this.marketGroupId == null || marketGroupId == 0) {
            return
        }

        getContentGroupId()?.let {
            fetchDataTries = 0
            val liveInPlayNetwork = LocationRequest(
                contetGroupId = it,
                marketGroupId = marketGroupId ?: 0,
                timeStamp = lastUpdateTime
            )

            doRequest(liveInPlayNetwork).subscribe { deserializedResponse, serialisedError ->

                serialisedError?.let {
                    // An error still emits an empty array, so observers get a result.
                    response.onNext(emptyArray())
                    handleException(it)
                    return@subscribe
                }

                // If decoding fails, the result is null and nothing is emitted or joined.
                deserializer.deserialize<Array<LiveEventsInPlayMarketViewModel>>(deserializedResponse!!, liveInPlayNetwork).getOrNull()?.let { result ->
                    response.onNext(result)

                    // The first element's view key and type choose the socket channel to join; an
                    // empty result joins no channel.
                    if (result.isEmpty()) return@let
                    val marketViewKey = result.first().marketViewKey
                    val marketViewType = result.first().marketViewType

                    val contentGroupId = getContentGroupId()
                    signalRSubScribe = SocketSubscriber(
                        "Live-Page", marketViewKey
                            ?: "", marketViewType ?: "", HubType.cacheSB, contentGroupId ?: 0, 1000
                    )

                    WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
                }
            }.apply {
                this@LiveEventInPlayController.disposable.add(this)
            }


            // Only one stream listener is kept; a new one is created only when none exists or the
            // previous one was disposed.
            if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
                signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                    // Messages are compared with the current subscriber, and other messages are
                    // ignored.
                    if(it == signalRSubScribe) {
                        // A non-empty timestamp refetches directly, while an empty one goes
                        // through fetchData to obtain a fresh timestamp.
                        if(it?.timeStamp?.isEmpty() == false) {
                            fetchDataWithTimeStamp(it.timeStamp?: "")
                        } else {
                            fetchData()
                        }
                    }
                }
            }

        }

    }

    fun initRequest(id: Int) {
        this.marketGroupId = id
    }
}
