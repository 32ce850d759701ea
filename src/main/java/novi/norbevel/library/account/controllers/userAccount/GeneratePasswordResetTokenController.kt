/*
 * Builds a password reset token request from an email, phone code and mobile number, sends it
 * through the base controller and publishes the deserialized reply on `response`. `initRequest`
 * must run before `fetchData`, because `fetchData` reads the lateinit request.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse
import novi.norbevel.library.account.request.userAccount.GeneratePasswordResetTokenRequest

class GeneratePasswordResetTokenController : BaseController() {

    private lateinit var request: GeneratePasswordResetTokenRequest

    var response : PublishSubject<RequestPasswordResetGenericResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // On error, the exception goes to `handleException` and nothing is emitted.
        val singleDisposable = doRequest(request).subscribe { pair, error ->

            error?.let {
                handleException(error)
                return@subscribe
            }

            val deserializer = deserializer
            val result: Result<RequestPasswordResetGenericResponse?> =
                deserializer.deserialize<RequestPasswordResetGenericResponse>(pair!!, request)

            // A failed or null deserialization yields null, so subscribers receive no event at
            // all.
            val requestPasswordResetGenericResponse = result.getOrNull()

            requestPasswordResetGenericResponse?.let {
                response.onNext(requestPasswordResetGenericResponse)
            }

        }
        // Kept in `disposable` with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }

    fun initRequest(email:String, phoneCode:String, mobileNumber:String) {
        request =  GeneratePasswordResetTokenRequest(email, phoneCode, mobileNumber)
    }
}
