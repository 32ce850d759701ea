/*
 * Fetches tooltip strings for one bet context and pushes them to subscribers. Call initRequest
 * before fetchData, because fetchData reads the lateinit request; errors go to handleException
 * instead of the subject.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.request.EventInfoRequest

class TooltipController: BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    private lateinit var request: EventInfoRequest
    /**
     * A PublishSubject, so subscribers only get arrays emitted after they subscribe.
     */
    var response : PublishSubject<Array<String>> = PublishSubject.create()

    fun initRequest(betContextId : Int){
        request = EventInfoRequest(betContextId)
    }

    override fun fetchData() {
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val result = deserializer.deserialize<Array<String>>(pair, request)
            // Only successful, non-null results are forwarded
            val tooltips = result.getOrNull() ?: return@subscribe
            response.onNext(tooltips)
        }
        // Holding the subscription here lets it be cleared with the inherited disposable.
        disposable.add(singleDisposable)
    }
    

}
