/*
 * Runs a search: initRequest URL-encodes the query into a SearchRequest, fetchData sends it and
 * pushes the deserialized results to response, and stopSignalRObservation detaches the cache-hub
 * subscriber. initRequest must run before fetchData, because request is lateinit.
 */
package novi.norbevel.library.sportsbook.controllers

import android.net.Uri
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult
import novi.norbevel.library.sportsbook.request.SearchRequest

class SearchController: BaseController() {

    private lateinit var request: SearchRequest
    /**
     * Being a PublishSubject, it replays nothing, so observers only get results emitted after they
     * subscribe.
     */
    var response: PublishSubject<Array<SearchResult>> = PublishSubject.create()
    private var signalRSubScribe: SocketSubscriber? = null

    override fun fetchData() {
        super.fetchData()

        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }

            // Failures are logged while deserializing; nothing is emitted for them
            val models = deserializer.deserialize<Array<SearchResult>>(pair!!, request).getOrNull() ?: return@subscribe
            response.onNext(models)
        }
        // Adding the subscription to disposable ties the request's lifetime to the controller's.
        disposable.add(singleDisposable)
    }

    override fun stopSignalRObservation() {
        signalRSubScribe?.let { WebSocketManager.shared(HubType.cache).leaveSubscriber(it) }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }

    fun initRequest(query: String) {
        // For example, "a b" becomes "a%20b".
        val qry: String = Uri.encode(query)
        this.request = SearchRequest(qry)
    }


}
