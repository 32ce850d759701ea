/*
 * Sends a payment-info request built from four caller-supplied strings and pushes the deserialized
 * empty result to subscribers of response. initRequest must run before fetchData, because the
 * lateinit request is read when fetchData builds its call. The subscription is added to disposable
 * so the base controller can dispose it.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.request.IovationPaymentInfoRequest

class IovationPaymentInfoController :
    BaseController() {

    /**
     * Assigned only by initRequest; accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: IovationPaymentInfoRequest

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request)
            .subscribe { pair, error ->
                if (error != null) {
                    handleException(error)
                    // After onError the PublishSubject is terminated, so later fetchData successes
                    // on this controller emit nothing to response.
                    response.onError(error)
                    return@subscribe
                }

                // getOrNull turns a deserialization failure into null, and then nothing is
                // emitted.
                val emptyResponse: EmptyResponse? = deserializer.deserialize<EmptyResponse>(pair!!, request).getOrNull()
                if (emptyResponse != null) {
                    response.onNext(emptyResponse)
                }
            }
        disposable.add(singleDisposable)
    }

    var response: PublishSubject<EmptyResponse> = PublishSubject.create()


    fun initRequest(
        blackBoxId: String,
        transactionMethod: String,
        transactionId: String,
        type: String
    ) {
        request = IovationPaymentInfoRequest(
            blackBoxId, transactionMethod, transactionId, type
        )
    }

}
