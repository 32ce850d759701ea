/*
 * Fetches one casino layout category and pushes it to subscribers through a subject. initRequest
 * must run before fetchData, which sends the stored request and forwards either the deserialized
 * category or the error.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.casino.request.CasinoLayoutRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler

class CasinoLayoutGamesController : BaseController(
    httpExceptionHandler = CasinoMaintenanceExceptionHandler()
) {

    /**
     * Set only by initRequest; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CasinoLayoutRequest
    /**
     * Replaced after each error, so anyone holding an old reference stops receiving items.
     */
    var response: PublishSubject<LayoutCategory> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { data, error ->
            if (error != null) {
                handleException(error)
                // Once onError is delivered, this subject accepts no further items, so a fresh
                // one takes its place for later fetches.
                response.onError(error)
                response = PublishSubject.create()
                return@subscribe
            }
            // A failed deserialization becomes null here, and the next line then emits nothing,
            // neither an item nor an error.
            val response = deserializer.deserialize<LayoutCategory>(data!!, request).getOrNull()
            this.response.onNext(response ?: return@subscribe)
        })
    }

    fun initRequest(
        sysname: String?,
        gamesLimit: String?,
        offset: Int?,
        origin: OriginRequest?
    ) {
        // An offset of 20 becomes "20", and a null offset becomes the text "null".
        request = CasinoLayoutRequest(
            sysname,
            gamesLimit,
            offset.toString(),
            origin
        )
    }
}
