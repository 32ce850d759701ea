/*
 * Loads upcoming-event market views for one market group and keeps them current through the
 * cacheSB SignalR hub. fetchData first gets a location timestamp, then fetchDataWithTimeStamp
 * builds a LocationRequest from the configured sports content group and the id set by initRequest.
 * It publishes the deserialized results on response, or an empty array on error. Once a socket
 * subscriber exists, it is joined to the hub after each success, and a stream subscription
 * refetches when that subscriber reports a timestamp.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class UpComingController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    var signalRSubScribe: SocketSubscriber? = null


    private lateinit var request: LocationRequest
    private var marketGroupId: Int? = null
    var response: PublishSubject<Array<UpcomingEventsMarketViewModel>> = PublishSubject.create()

    /**
     * Null while the configuration chain is incomplete, which is what drives the retry path below.
     */
    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {

        super.fetchData()
        // An unset market group is sent as "0" when asking for the timestamp.
        fetchTimeStamp((this.marketGroupId ?: 0).toString(), ContentUpdateTypes.location) { timeStamp ->
            fetchDataWithTimeStamp(timeStamp)
        }
    }

    fun fetchDataWithTimeStamp(timeStamp : String) {

        super.fetchData()

        // Missing configuration is retried while canRetryFetch allows; after that it falls through
        // to the check below and returns silently.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
            return
        }

        // Nothing is requested until initRequest has stored a non-zero id.
        if(marketGroupId == null || marketGroupId == 0){
            return
        }

        if(getContentGroupId() == null){
            return
        }

        // The retry counter resets only once a request will really be sent.
        fetchDataTries = 0
        val request = LocationRequest(
            contetGroupId = getContentGroupId() ?: 0 ,
            marketGroupId = marketGroupId ?: 0,
            timeStamp = timeStamp,
        )
        // Keeps the built request in the field; the local of the same name shadows it inside this
        // method.
        this.request = request

        disposable.add(
            doRequest(
                request,
            ).subscribe { result, throwable ->
                if (throwable != null) {
                    // Observers get an empty array before the error is handled, so they can clear
                    // stale data.
                    response.onNext(arrayOf())
                    handleException(throwable)
                } else {
                    (deserializer.deserialize<Array<UpcomingEventsMarketViewModel>>(
                        result,
                        request
                    ).getOrNull())?.let {
                        this.response.onNext(it)
                        if(signalRSubScribe == null && it.isNotEmpty()) {
                            // The subscriber is built once, from the first item of the first
                            // non-empty successful response, and reused for every later fetch and join.
                            signalRSubScribe = SocketSubscriber(
                                page = "Live-Page",
                                key = it.first().marketViewKey ?: "",
                                value = it.first().marketViewType ?: "",
                                hubType = HubType.cacheSB,
                                contentId = getContentGroupId()?:0,
                                delayTime = 2000L,
                                )
                        }
                         // Joining runs after every successful response once a subscriber exists,
                         // not only when the subscriber is first created.
                         signalRSubScribe?.let { subscriber ->
                             WebSocketManager.shared(HubType.cacheSB).joinAtChannel(subscriber)
                         }
                    }
                }
            })

         // Refetch whenever the hub reports a new timestamp for this subscriber
         if(signalRDisposable == null || signalRDisposable?.isDisposed == true) {
             // Only one stream subscription is kept, and a live one is reused. Its timeStamp check
             // therefore sees the value captured when it was created.
             signalRDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                 if (!timeStamp.isNullOrEmpty()){
                     // Events for other subscribers are ignored, and nothing matches until
                     // signalRSubScribe has been built.
                     if(subscriber == signalRSubScribe){
                         if(!subscriber.timeStamp.isNullOrEmpty()) {
                             // Events with an empty timestamp trigger no refetch.
                             this.fetchDataWithTimeStamp(subscriber.timeStamp.orEmpty())
                         }
                     }
                 }
             }
         }
    }
    override fun stopSignalRObservation() {
        // Leaves the hub only if a subscriber was ever built.
        signalRSubScribe?.run {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(this)
        }
        super.stopSignalRObservation()
        // Clearing both lets the next fetch open a new stream subscription and build a new
        // subscriber.
        signalRDisposable = null
        signalRSubScribe = null
    }

    fun initRequest(marketGroupId: Int) {
        // Only stores the id; fetchData must be called afterwards to load anything.
        this.marketGroupId = marketGroupId
    }


}
