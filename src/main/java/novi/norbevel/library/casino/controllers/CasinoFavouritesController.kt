/*
 * Fetches a favourites layout category and pushes each deserialized result to observers through a
 * PublishSubject. fetchData calls the base fetchData, keeps the request subscription in
 * disposable, then reports any error or deserializes the body and emits it.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.casino.request.CasinoFavouritesRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler

class CasinoFavouritesController : BaseController(
    httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {
    private val request = CasinoFavouritesRequest()
    /**
     * A PublishSubject only delivers values sent after subscription, so late observers miss
     * earlier results.
     */
    var response: PublishSubject<LayoutCategory> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                // onError terminates this PublishSubject, so after a failed fetch a fresh one
                // takes its place; observers subscribe to response again to get later results.
                this.response.onError(error)
                this.response = PublishSubject.create()
                return@subscribe
            }

            // Pair is treated as non-null whenever error is null; the destructured response
            // shadows the property, hence this.response below.
            val (body, response) = pair!!
            deserializer.deserialize<LayoutCategory>(Pair(body, response), request).onSuccess {
                // Null results are dropped because the subject cannot emit null.
                if (it != null) {
                    this.response.onNext(it)
                }
            }
        })
    }
}
