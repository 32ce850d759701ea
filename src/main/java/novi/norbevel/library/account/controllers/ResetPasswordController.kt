/*
 * Sends a password-reset request built by initRequest through the inherited doRequest pipeline,
 * and pushes each successfully deserialized result to response; request errors go to
 * handleException. initRequest must run before fetchData, because request is lateinit and reading
 * it earlier throws.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserResetPasswordModel
import novi.norbevel.library.account.request.ResetPasswordRequest

class ResetPasswordController : BaseController() {

    private lateinit var request: ResetPasswordRequest

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData to receive
     * the result.
     */
    var response: PublishSubject<UserResetPasswordModel> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()

        val singleDisposable = doRequest(request)
            .subscribe { body, error ->
                if (error != null) {
                    handleException(error)
                } else {
                    // A failed deserialization yields null, so nothing is emitted and no error
                    // reaches handleException.
                    deserializer.deserialize<UserResetPasswordModel>(body, request).getOrNull()?.let {
                        response.onNext(it)
                    }
                }
            }
        disposable.add(singleDisposable)
    }

    fun initRequest(oldPassword: String, newPassword: String, repeatPassword: String) {
        request = ResetPasswordRequest(oldPassword = oldPassword, newPassword = newPassword, repeatPassword = repeatPassword)
    }


}
