/*
 * Sends a reality-check enable request and pushes each deserialized response to subscribers of a
 * subject. initRequest must run before fetchData, or reading the lateinit request throws.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.models.RealityCheckEnableResponse
import novi.norbevel.library.casino.request.CasinoGameRealityCheckEnableRequest

class CasinoGameRealityCheckEnableController: BaseController() {

    private lateinit var request: CasinoGameRealityCheckEnableRequest

    /**
     * Declared var because an error replaces it, so subscribers must re-subscribe to the new
     * subject to see later results.
     */
    var response = PublishSubject.create<RealityCheckEnableResponse>()

    override fun fetchData() {
        super.fetchData()

        val singleDisposable = doRequest(request = request)
            .subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    // onError terminates the subject, so a fresh one takes its place for later
                    // fetches.
                    response.onError(error)
                    response = PublishSubject.create()
                    return@subscribe
                }
            // Nothing is emitted when the body cannot be deserialized
            response.onNext(deserializer.deserialize<RealityCheckEnableResponse>(result!!, request).getOrNull() ?: return@subscribe)
        }

        // Tracked in the inherited composite so this subscription can be disposed along with the
        // controller's others.
        disposable.add(singleDisposable)
    }

    fun initRequest() {
        request = CasinoGameRealityCheckEnableRequest()
    }
}
