/*
 * Sends a logout request and publishes the deserialized JSON body on response; a request error
 * goes to handleException and emits nothing.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonElement
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.request.SystemLogoutRequest

internal class SystemLogoutController: BaseController() {
    /**
     * Built once per controller, so repeated fetchData calls send the same request object.
     */
    private val request = SystemLogoutRequest()
    var response: PublishSubject<JsonElement> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request)
            .subscribe { result, fuelError ->
                fuelError?.let {
                    handleException(it)
                    return@subscribe
                }

                val responseModel = deserializer.deserialize<JsonElement>(
                    response = result,
                    request = request
                ).getOrNull()

                // Null from a failed deserialization is dropped silently, so subscribers see
                // neither a value nor an error.
                responseModel?.let {
                    response.onNext(it)
                }
            }
        disposable.add(singleDisposable)
    }
}
