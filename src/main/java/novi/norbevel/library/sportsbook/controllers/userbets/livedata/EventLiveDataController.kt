/*
 * Fetches live data for one bet context and republishes it on the response subject. A fetch first
 * looks up a timestamp for the context, then requests the live data with it. A SignalR channel
 * keyed by the context triggers the same request when updates arrive, using the pushed timestamp
 * or falling back to a fresh timestamp lookup. startSignalRObservation joins the channel and
 * stopSignalRObservation leaves it and clears both the subscriber and the stream subscription, so
 * a later start can resubscribe.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.livedata

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.userBets.livedata.EventLiveDataRequest

internal class EventLiveDataController(private val betContextId: Int) :
    BaseController(
        httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
    ) {

    private lateinit var request: EventLiveDataRequest
    private var signalRSubScribe: SocketSubscriber? = null

    /**
     * Emits each successfully deserialized model; errors go to handleException and failed or empty
     * responses emit nothing.
     */
    var response: PublishSubject<OpenBetsLiveDataModel> = PublishSubject.create<OpenBetsLiveDataModel>()

    /**
     * Walks the stored configuration with safe calls, so a missing level at any depth yields null.
     */
    private fun getContentGroupId(): Int? {
        val configuration = SportBookStorage.configuration

        val content = configuration?.content
        val contentGroups = content?.contentGroups
        return contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp(
            betContextId.toString(),
            ContentUpdateTypes.marketviewEvent
        ) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun startSignalRObservation() {
        // The channel key is the context id prefixed with C, e.g. context 42 gives "C42".
        val betContent: String = "C$betContextId"
        val actualContentGroupId = getContentGroupId()
        // The content id falls back to 0 when no sports content group id is configured.
        signalRSubScribe = SocketSubscriber(
            page = "Event-Page", key = betContent, value = "EVENT",
            hubType = HubType.cacheSB,
            contentId = actualContentGroupId ?: 0,
            1000L
        )
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(it)
        }

        // Subscribes to the stream only when no live subscription exists, so repeated starts don't
        // stack listeners, while the channel join above runs on every call.
        if (signalRDisposable == null || signalRDisposable?.isDisposed == true) {
            signalRDisposable =
                WebSocketManager.streamSignalR.subscribe { socketSubscriber ->
                    if (socketSubscriber == signalRSubScribe) {
                        // Only events equal to this controller's subscriber are handled; an empty
                        // pushed timestamp triggers a full fetch that looks up a timestamp first.
                        if (socketSubscriber.timeStamp.isNullOrEmpty()) fetchData()
                        else fetchDataWithTimeStamp(socketSubscriber.timeStamp.orEmpty())
                    }
                }
        }
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB)
                .leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        // Nulling after the base stop lets the next start pass the null check and subscribe again.
        signalRDisposable = null
        signalRSubScribe = null
    }

    private fun fetchDataWithTimeStamp(timestamp: String) {
        super.fetchData()
        // Resets the retry count before each timestamped request.
        fetchDataTries = 0
        request = EventLiveDataRequest(betContextId, timestamp)
        disposable.add(doRequest(request)
            .subscribe { pair, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }

                // pair is non-null here because errors returned above; a failed deserialization is
                // treated like a missing body.
                val deserialzedResponse =
                    deserializer.deserialize<OpenBetsLiveDataModel>(pair!!, request)
                val response = if (deserialzedResponse.isSuccess) {
                    deserialzedResponse.getOrNull()
                } else {
                    null
                }
                if (response == null) return@subscribe

                // handleLiveData runs on the model with its own event sysname before the model is
                // emitted.
                response.handleLiveData(response.eventSysname)
                this.response.onNext(response)
            })
    }
}
