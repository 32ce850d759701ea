package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.models.CasinoSearchModel
import novi.norbevel.library.casino.request.CasinoSearchRequest

/**
 * Search Controller for Search casinos.
 */
class CasinoSearchController : BaseController() {

    /**
     * @see [CasinoSearchRequest]
     */
    private lateinit var request : CasinoSearchRequest

    /**
     * Emits the casino search results.
     */
    var response : PublishSubject<Array<CasinoSearchModel>> = PublishSubject.create()

    /**
     * Init request.
     */
    fun initRequest(input: String, language: String) {
        // Must run before fetchData, which reads the lateinit request and throws if it was never
        // set.
        request = CasinoSearchRequest(input, language)
    }

    /**
     * Fetches the search results and emits them on [response].
     */
    override fun fetchData() {
        super.fetchData()

        val single = doRequest(request)
        val singleDisposable = single.subscribe { it, error ->
            if (error != null) {
                handleException(error)

                // After onError the subject is terminated, so a fresh one takes its place for
                // later fetches on this controller.
                response.onError(error)
                response = PublishSubject.create()
                return@subscribe
            }

            val casinoSearchModels = deserializer.deserialize<Array<CasinoSearchModel>>(it!!, request).getOrNull()

            // A null result is dropped silently; subscribers get neither a value nor an error.
            if (casinoSearchModels == null) {
                return@subscribe
            }

            response.onNext(casinoSearchModels)
        }
        // Kept in the controller's disposables so the request subscription can be cleared with
        // them.
        disposable.add(singleDisposable)
    }
}
