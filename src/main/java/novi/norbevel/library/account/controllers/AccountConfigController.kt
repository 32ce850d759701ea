/*
 * Loads the account configuration and publishes it: initRequest must run first to build the
 * language-specific request, then fetchData sends it, routes errors to handleException, and on
 * success deserializes the result, saves it to the shared account storage and emits it on
 * response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.Configuration
import novi.norbevel.library.account.request.AccountConfigRequest

class AccountConfigController : BaseController() {
    // region Declarations
    private lateinit var request: AccountConfigRequest
    var response: PublishSubject<Configuration> = PublishSubject.create()
    // endregion

    // region Base controller
    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            error?.let {
                handleException(error)
            } ?: run {
                val deserializeResult = deserializer.deserialize<Configuration>(pair, request)
                // Assigned even when parsing fails, so a failed parse clears the stored
                // configuration to null.
                NoviAccountStorage.shared.configuration = deserializeResult.getOrNull()
                deserializeResult.getOrNull()?.let {
                    response.onNext(it)
                }
            }
        }
        disposable.add(singleDisposable)
    }
    // endregion

    // region Helper methods
    fun initRequest(lang: String?) {
        request = AccountConfigRequest(lang)
    }
    // endregion
}
