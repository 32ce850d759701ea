/*
 * Loads a competition's coupon market view and keeps it live. fetchData first gets a content
 * timestamp, then requests the model with it, publishes the deserialized result on response, and
 * joins the socket channels built from that model. One stream subscription refetches whenever a
 * joined channel pushes an update. stopSignalRObservation leaves those channels and clears this
 * state. initRequest must run before fetchData, since request is lateinit.
 */
package novi.norbevel.library.sportsbook.controllers.specialCompetition

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.specialCompetition.StatisticsCompetitionEventsRequest

class StatisticsCompetitionEventsController : BaseController() {
    private lateinit var request : StatisticsCompetitionEventsRequest
    private var signalRSubScribe: List<SocketSubscriber>? = null
    var response: PublishSubject<Result<CouponMarketViewModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp(request.competitionHistoryBetContextId.toString(), ContentUpdateTypes.marketviewCompetition){
            fetchDataWithTimeStamp(it)
        }
    }

    fun initRequest(competitionHistoryBetContextId: Int){
        request = StatisticsCompetitionEventsRequest(competitionHistoryBetContextId)
    }

    override fun stopSignalRObservation() {
        leaveSubscribers()
        super.stopSignalRObservation()
        // Nulling the disposable lets the next successful fetch create a fresh stream
        // subscription.
        signalRDisposable = null
        signalRSubScribe = null
    }

    private fun fetchDataWithTimeStamp(timestamp: String) {
        request.timeStamp = timestamp
        val subscription = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                // Failures go to handleException and are still emitted, so observers of response
                // see every outcome.
                response.onNext(Result.failure(e))
                return@subscribe
            }


            val result = deserializer.deserialize<CouponMarketViewModel>(pair, request)

            response.onNext(result)
            // The previous channels are left before the new set is joined, so repeated refetches
            // replace subscribers rather than adding to them.
            leaveSubscribers()

            // If deserialization failed, the result has already been emitted and no channels are
            // joined.
            val model = result.getOrNull() ?: return@subscribe
            signalRSubScribe = SocketPages.getSubscribersCoupon(model)
            WebSocketManager.shared(HubType.cacheSB).joinAtChannels(signalRSubScribe ?: return@subscribe)

            // Refetch whenever a joined channel pushes an update
            if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {

                // Only one stream subscription is kept and later refetches reuse it. Its filter
                // reads the current signalRSubScribe, so it follows the newest channel set.
                signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                    if (signalRSubScribe?.contains(it) == true) {
                        fetchDataWithTimeStamp(it.timeStamp.orEmpty())

                    }
                }

            }

        }
        disposable.add(subscription)
    }

    private fun leaveSubscribers(){
        signalRSubScribe?.forEach {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }
}
