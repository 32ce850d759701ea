/*
 * Sends a limit-session update on every fetchData call, with no throttling, and emits the
 * deserialized GenericApiResponse on the response subject; request errors go to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.request.UpdateLimitSessionRequest
import novi.norbevel.library.account.response.GenericApiResponse

class UpdateUserLimitsController : BaseController() {
    /**
     * A PublishSubject passes on only the values emitted after subscription, so observers must
     * subscribe before calling fetchData.
     */
    var response: PublishSubject<GenericApiResponse> = PublishSubject.create<GenericApiResponse>()

       override fun fetchData() {
        super.fetchData()
        val request = UpdateLimitSessionRequest()
        disposable.add(doRequest(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
            } else {
                // getOrNull turns a failed deserialization into null, and nothing is emitted for
                // it.
                val serverUserModel = deserializer.deserialize<GenericApiResponse>(result!!, request).getOrNull()

                if (serverUserModel != null)
                    response.onNext(serverUserModel)
            }
        })
    }
}
