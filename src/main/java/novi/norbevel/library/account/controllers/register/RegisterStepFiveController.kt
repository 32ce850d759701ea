/*
 * Runs the fifth registration step: initRequest must be called before fetchData, which sends the
 * request through the base controller's doRequest, emits each successfully deserialized
 * PostRegisterData on response and passes request errors to handleException.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.registration.PostRegisterData
import novi.norbevel.library.account.request.register.RegistrationStepFiveRequest

internal class RegisterStepFiveController : BaseController() {

    /**
     * Being lateinit, calling fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: RegistrationStepFiveRequest
    /**
     * A PublishSubject only delivers to observers already subscribed when onNext runs, so
     * subscribe before fetchData.
     */
    var response: PublishSubject<PostRegisterData> = PublishSubject.create()
    fun initRequest(
        affiliateId: String?,
        affiliateType: String?
    ) {
        request = RegistrationStepFiveRequest(affiliateId, affiliateType)
    }

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { deserializedData, error ->
            if (error != null) {
                handleException(error)
            } else {
                // Failed deserialization is logged by the deserializer and yields no emission
                deserializer.deserialize<PostRegisterData>(
                    deserializedData!!,
                    request
                ).getOrNull()?.let {
                    response.onNext(it)
                }
            }
        })
    }
}
