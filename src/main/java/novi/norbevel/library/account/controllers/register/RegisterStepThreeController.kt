/*
 * Sends the third registration step request and publishes each outcome to subscribers as a pair,
 * so initRequest must run before fetchData because the request is a lateinit property.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.registration.RegisterStepThreeRequestData
import novi.norbevel.library.account.request.register.RegistrationStepThreeRequest

class RegisterStepThreeController: BaseController() {

    private lateinit var request: RegistrationStepThreeRequest

    /**
     * Each emitted pair has exactly one non-null side: the parsed response on success, or the
     * error otherwise.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { result, error ->
                if (error != null) {
                    // The error goes to handleException before subscribers receive it.
                    handleException(error)
                    response.onNext(Pair(null, error))
                } else {
                    // An error is emitted when the body can't be deserialized
                    val model = deserializer.deserialize<RegistrationResponse>(result!!, request).getOrNull()
                    if (model != null) {
                        response.onNext(Pair(model, null))
                    } else {
                        // A successful call whose body fails to parse still reaches subscribers as
                        // an error pair.
                        response.onNext(Pair(null, IllegalStateException("Response body could not be deserialized")))
                    }
                }
            }
        )
    }

    /**
     * A null argument is passed on unchanged to the request.
     */
    fun initRequest(registerThreeRequestData: RegisterStepThreeRequestData?) {
        this.request =
            RegistrationStepThreeRequest(
                registerThreeRequestData = registerThreeRequestData
            )
    }
}
