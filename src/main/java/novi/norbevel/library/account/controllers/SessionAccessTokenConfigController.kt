/*
 * Sends a session access token request when fetchData runs and publishes the deserialized result
 * through response. initRequest must run first, since request is lateinit and is read in
 * fetchData.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.request.SessionAccessTokenRequest
import novi.norbevel.library.account.response.SessionAccessTokenResponse

class SessionAccessTokenConfigController : BaseController() {

    //region Observables
    var response: PublishSubject<SessionAccessTokenResponse> = PublishSubject.create<SessionAccessTokenResponse>()
    //endregion

    //region Local properties
    private lateinit var request: SessionAccessTokenRequest
    //endregion

    //region Public methods
    fun initRequest(lang: String?) {
        request = SessionAccessTokenRequest(lang)
    }
    //endregion

    //region Override lifecycle methods
    override fun fetchData() {
        super.fetchData()

        doRequest(request)
            .subscribe { pair, throwable ->
                throwable?.let {
                    handleException(throwable)
                    // An error terminates the subject, so later emissions from another fetch are
                    // not delivered.
                    response.onError(throwable)
                } ?: run { pair!!.let {
                    // If deserialization fails, getOrNull yields null and nothing is emitted.
                    deserializer.deserialize<SessionAccessTokenResponse>(it, request).getOrNull()?.let {
                        response.onNext(it)
                    }
                }}
            }.let {
                // The subscription joins disposable so it is released with the controller's
                // others.
                disposable.add(it)
            }
    }
    //endregion
}
