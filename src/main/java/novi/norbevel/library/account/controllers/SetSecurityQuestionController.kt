/*
 * Builds a security-question request through initRequest, sends it when fetchData runs, and
 * publishes the deserialized reply on response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.SetSecurityQuestionRequest

internal class SetSecurityQuestionController : BaseController() {

    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()
    /**
     * Being lateinit, calling fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SetSecurityQuestionRequest

    override fun fetchData() {
        super.fetchData()

        doRequest(request).subscribe { pair, error ->
            error?.let { this.response.onError(it) }
            // A failed deserialization turns into null through getOrNull, so it emits nothing.
            val response = pair?.let { deserializer.deserialize<GeneralApiModel>(it, request).getOrNull() }
            response?.let {
                this.response.onNext(it)
            }
        }.let {
            disposable.add(it)
        }
    }

    fun initRequest(password: String, question: String, answer: String) {
        request = SetSecurityQuestionRequest(password, question, answer)
    }

}
