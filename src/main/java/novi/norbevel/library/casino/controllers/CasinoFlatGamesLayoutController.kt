/*
 * Loads a flat casino games layout and pushes it to whoever subscribes to response. initRequest
 * has to run before fetchData, because request is lateinit. fetchData sends the request,
 * deserializes a successful body into LayoutFlat and emits it; on failure it reports the
 * exception, errors the current subject and replaces it.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.models.LayoutFlat
import novi.norbevel.library.casino.request.OriginRequest

class CasinoFlatGamesLayoutController : BaseController() {

    private lateinit var request: CasinoFlatGamesLayoutRequest

    /**
     * Reassigned after every error, so subscribers must re-read this property to keep getting
     * results.
     */
    var response = PublishSubject.create<LayoutFlat>()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request)
                .subscribe { result, exception ->
                    exception?.let {
                        handleException(exception)
                        // The error terminates the PublishSubject, so a fresh one takes its place
                        // for later fetches.
                        this.response.onError(exception)
                        this.response = PublishSubject.create()

                        return@subscribe
                    }

                    val parsedData = deserializer.deserialize<LayoutFlat>(result!!, request).getOrNull()

                    // A body that fails to parse emits nothing, neither a value nor an error.
                    this.response.onNext(parsedData ?: return@subscribe)
                }
        )
    }

    fun initRequest(
        layout: String?,
        gamesLimit: String?,
        gamesOffset: String?,
        mode: String?,
        providers: String?,
        originRequest: OriginRequest?
    ) {
        request = CasinoFlatGamesLayoutRequest(
            layout = layout,
            gamesLimit = gamesLimit,
            gamesOffset = gamesOffset,
            mode = mode,
            providers = providers,
            origin = originRequest
        )
    }
}
