/*
 * Sends a reality-check interval change request and publishes the deserialized reply on a subject;
 * initRequest must run before fetchData.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.request.userAccount.ChangeRealityCheckIntervalRequest

class ChangeRealityCheckIntervalController : BaseController() {

    /**
     * If fetchData runs before initRequest, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: ChangeRealityCheckIntervalRequest
    var response = PublishSubject.create<CasinoRealityCheckIntervalResponse>()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe({ result, throwable ->
            if (throwable != null) { handleException(throwable); return@subscribe }
            val value = deserializer.deserialize<CasinoRealityCheckIntervalResponse>(result!!, this.request).getOrNull()
            // A failed deserialization yields null, so subscribers get nothing.
            value?.let { response.onNext(value) }
        }))
    }

    fun initRequest(newInterval: String) {
        request = ChangeRealityCheckIntervalRequest(newInterval)
    }

}
