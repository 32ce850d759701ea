/*
 * Sends a bet notification subscription request and publishes each outcome, success or failure, as
 * a Result on the response subject; callers set the request through initRequest, then call
 * fetchData.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.account.request.NotificationSubscribeRequest

class NotificationSubscribeController : BaseController() {

    /**
     * Set only by initRequest; calling fetchData first throws because this lateinit field is still
     * unassigned.
     */
    private lateinit var request: NotificationSubscribeRequest
    var response: PublishSubject<Result<NotificationSubscribeResponse>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { result, throwable ->
            throwable?.let {
                handleException(throwable)
                // Errors are still emitted after handling, so subscribers get a Result for every
                // fetch.
                response.onNext(Result.failure(throwable))
            } ?: run {
                // The pair is only present when the request succeeded
                val (responseBody, originalResponse) = result!!
                response.onNext(deserializer.deserialize(Pair(responseBody, originalResponse), request))
            }
        })
    }

    fun initRequest(subscribeBetsIds: MutableList<Int>, token: String, deviceID: String) {
        this.request = NotificationSubscribeRequest(subscribeBetsIds, token, deviceID)
    }
}
