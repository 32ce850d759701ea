/*
 * Sends an opt-in request and reports only whether it succeeded. The response subject gets true on
 * success, or a failure carrying the request's throwable. initRequest must be called before
 * fetchData.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.request.ShortTermRequestOptIn

import kotlin.Result

class ShortTermOptInController : BaseController() {
    private lateinit var request: ShortTermRequestOptIn
    var response: PublishSubject<Result<Boolean>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { body, throwable ->
            if (throwable != null) {
                handleException(throwable)
                response.onNext(Result.failure(throwable!!))
                return@subscribe
            }
            // The response body is ignored; any non-error completion counts as a successful
            // opt-in.
            response.onNext(Result.success(true))
        }
        disposable.add(singleDisposable)
    }

    /**
     * Replaces the lateinit request that fetchData reads, so later fetches target this URL.
     */
    fun initRequest(url: String) {
        request = ShortTermRequestOptIn(url)
    }
}
