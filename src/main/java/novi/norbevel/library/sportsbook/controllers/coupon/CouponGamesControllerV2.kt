/*
 * Loads coupon games for a location through a LocationRequestV2 and publishes each decoded JSON
 * payload on a subject. It then joins the socket channels derived from that payload and refetches
 * whenever one of them reports a new timestamp. Callers start with fetchDatWithTimeStamp, whose
 * fetchTimeStamp callback builds the request before fetchData runs. fetchData reads the lateinit
 * request, so calling it first throws. Missing ids go through the base retry, and a failure is
 * emitted once retries end.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import com.google.gson.JsonElement
import io.reactivex.subjects.PublishSubject
import kotlin.Result
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequestV2

public class CouponGamesControllerV2 : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {


    /**
     * Carries each decoded payload as success, or a failure for a zero marketViewGroupId or
     * exhausted retries; request errors go to handleException instead.
     */
    public var response: PublishSubject<Result<JsonElement>> = PublishSubject.create()


    private lateinit var request: LocationRequestV2
    /**
     * Channels currently joined, kept so they can be left before new ones are joined and so socket
     * updates can be filtered.
     */
    private var signalRSubScribe: List<SocketSubscriber>? = null

    /**
     * Read from the configuration on every access, so a configuration that arrives later is picked
     * up on retry.
     */
    private val contentGroupId: Int? get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    public override fun fetchData() {
        super.fetchData()
        // Missing ids: refresh the content group id from the configuration and retry later
        if (request.contetGroupId == 0 || request.marketGroupId == 0) {
            // When retries are not allowed, control falls through and the request is sent with the
            // zero id as it stands.
            if (canRetryFetch()) {
                request = LocationRequestV2((contentGroupId ?: 0), request.marketGroupId, request.timeStamp)
                addRetryJob()
                return
            }
        }

        disposable.add(
            doRequest(request).subscribe { json, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }
                var result = deserializer.deserialize<JsonElement>(json, request)

                // A failed or null deserialization ends here silently and emits nothing.
                val jsonResult = if (result.isFailure) null else result.getOrNull()

                if (jsonResult == null) {
                    return@subscribe
                }
                response.onNext(Result.success(jsonResult))
                // Leaving the previous channels first keeps a refetch from staying joined to stale
                // ones.
                leaveSubscribers()
                signalRSubScribe = SocketPages.getSubscribersCoupon(jsonResult)
                WebSocketManager.shared(HubType.cacheSB).joinAtChannels(signalRSubScribe ?: return@subscribe)

                // Only one stream subscription exists at a time; because it reads signalRSubScribe
                // on each event, it always checks against the newest channel list.
                if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
                    // Refetch with the new timestamp when one of our channels is updated
                    signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                        if (signalRSubScribe?.contains(it) == true) {
                            // Updates without a timestamp are ignored; otherwise both ids are
                            // kept, for example 5 and 12, and only the timestamp changes before
                            // the full fetch reruns.
                            it.timeStamp?.let { timeStamp ->
                                updateRequestTimeStamp(timeStamp)
                                fetchData()
                            }
                        }
                    }
                }
            }
        )

    }

    override fun retryEnded() {
        super.retryEnded()
        response.onNext(
            Result.failure(
                Throwable("Retry Limit reached for " + "contetGroupId: ${request.contetGroupId} marketGroupId : ${request.marketGroupId}")
            )
        )
    }

    public fun fetchDatWithTimeStamp(marketViewGroupId: Int) {
        if (marketViewGroupId == 0) {
            response.onNext(Result.failure(Throwable("Invalid marketViewGroupId")))
            return
        }
        fetchTimeStamp(marketViewGroupId.toString(), ContentUpdateTypes.location) {
            request = LocationRequestV2((contentGroupId ?: 0), marketViewGroupId, it)
            fetchData()
        }
    }

    private fun updateRequestTimeStamp(timestamp: String) {
        request = LocationRequestV2((request.contetGroupId), (request.marketGroupId), timestamp)
    }


    override fun stopSignalRObservation() {
        leaveSubscribers()
        super.stopSignalRObservation()
        // Clearing the disposable lets the next successful fetch subscribe to the stream again.
        signalRDisposable = null
        signalRSubScribe = null
    }

    private fun leaveSubscribers() {
        signalRSubScribe?.let {
            for (sub in it) {
                WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(sub)
            }
        }
    }


}
