/*
 * Sends a single-step registration request and publishes its outcome on the response subject.
 * initRequest has to run before fetchData because the request is lateinit. Every outcome is
 * wrapped in Result.success, and the pair inside carries either the parsed body or the throwable.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.request.register.RegisterSingleStepData
import novi.norbevel.library.account.request.register.SingleStepRegisterRequest

class SingleStepRegisterController: BaseController() {
    /**
     * If fetchData runs before initRequest, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SingleStepRegisterRequest

    var response: PublishSubject<Result<Pair<RegistrationResponse?, Throwable?>>> = PublishSubject.create()
    
    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request)
                .subscribe { pair, throwable ->
                    if (throwable != null) {
                        handleException(throwable)
                        // Request failures still go out as Result.success, so subscribers have to
                        // check the pair's second value for the error.
                        this.response.onNext(Result.success(Pair(null, throwable)))
                        return@subscribe
                    }
                    // This assumes that a null throwable always comes with a non-null pair.
                    val (body, response) = pair!!
                    // deserialize does its own logging; a failed parse is emitted as an empty pair
                    deserializer.deserialize<RegistrationResponse>(Pair(body, response), request).let {
                        this.response.onNext(Result.success(Pair(it.getOrNull(), null)))
                    }
                }
        )
    }

    fun initRequest(data: RegisterSingleStepData?) {
        request = SingleStepRegisterRequest(data)
    }
}
