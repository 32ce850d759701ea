/*
 * Sends a postpone request built by initRequest and publishes each deserialized transition
 * response on a subject, passing failures to handleException; initRequest must run before
 * fetchData or the lateinit request throws.
 */
package novi.norbevel.library.sportsbook.controllers.transition

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.request.transition.PostponeRequest
import novi.norbevel.library.sportsbook.response.TransitionResponse

class PostponeController: BaseController() {

    /**
     * PublishSubject replays nothing, so callers must subscribe before fetchData to see its
     * responses.
     */
    var response: PublishSubject<TransitionResponse> = PublishSubject.create()

    private lateinit var request: PostponeRequest

    override fun fetchData() {
        super.fetchData()

        doRequest(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
                // Returning here keeps result!! from running when the call failed.
                return@subscribe
            }
            // Only successfully deserialized responses are published
            deserializer.deserialize<TransitionResponse>(result!!, request).getOrNull()?.also {
                response.onNext(it)
            }
        }.also {
            disposable.add(it)
        }
    }

    /**
     * Creates the request used by fetchData
     */
    fun initRequest() {
        // Each call replaces the previous request, so later fetchData calls send the new one.
        request = PostponeRequest()
    }

}
