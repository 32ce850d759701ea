/*
 * Requests the account's lifetime amount and emits the deserialized LifeAmountModel on response.
 * The request is created once and reused by every fetchData call.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.LifeAmountModel
import novi.norbevel.library.account.request.LifeTimeAmountRequest

class LifeTimeAccountController : BaseController() {
    private val request = LifeTimeAmountRequest()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                // Errors go only to handleException; response is not terminated and keeps its
                // subscribers for later fetches.
                handleException(error)
                return@subscribe
            }

            val lifeTimeAmount = deserializer.deserialize<LifeAmountModel>(pair!!, request).getOrNull()

            // Null when deserialization fails, so nothing is emitted.
            if (lifeTimeAmount != null) {
                response.onNext(lifeTimeAmount)
            }
        }
        disposable.add(singleDisposable)
    }

    var response: PublishSubject<LifeAmountModel> = PublishSubject.create()
}
