/*
 * Fetches the user's account details on each fetchData call, with errors passed to handleException
 * and a successfully deserialized UserAccountManagementModel emitted on response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserAccountManagementModel
import novi.norbevel.library.account.request.AccountInfoRequest

class AccountInfoController : BaseController() {
    // region Declarations
    var response: PublishSubject<UserAccountManagementModel> = PublishSubject.create()
    // endregion

    // region Base controller
    override fun fetchData() {
        super.fetchData()
        // Built fresh per fetch, so no setup call is needed before fetchData.
        val request = AccountInfoRequest()
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            error?.let {
                handleException(error)
            } ?: run {
                // A failed parse emits nothing, so subscribers get no signal.
                deserializer.deserialize<UserAccountManagementModel>(pair, request).getOrNull()?.let {
                    response.onNext(it)
                }
            }
        }
        disposable.add(singleDisposable)
    }
    // endregion
}
