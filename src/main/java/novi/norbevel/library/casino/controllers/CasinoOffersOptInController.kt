/*
 * Sends an opt-in request for a URL and reports each outcome on the subject as a Result, true on
 * any response or the error on failure; initRequest must run before fetchData.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.request.ShortTermRequestOptIn

class CasinoOffersOptInController : BaseController() {

    private lateinit var request: ShortTermRequestOptIn
    var response: PublishSubject<Result<Boolean>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { _, error ->
                if (error != null) {
                    handleException(error)
                    // Failure goes through onNext, not onError, so the subject stays open for
                    // later fetches.
                    response.onNext(Result.failure(error))
                    return@subscribe
                } else {
                    response.onNext(Result.success(true))
                }
            })
    }

    fun initRequest(url: String) {
        request = ShortTermRequestOptIn(url)
    }
}
