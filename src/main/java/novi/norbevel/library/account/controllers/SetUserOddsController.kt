/*
 * Sends a request that sets the user's odds representation and publishes the deserialized user
 * model on response; initRequest must run before fetchData, because the request only exists once
 * initRequest has built it.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.SetUserOddsRepresentationRequest

class SetUserOddsController: BaseController() {

    /**
     * Lateinit and assigned only by initRequest, so calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SetUserOddsRepresentationRequest
    var response: PublishSubject<ServerUserModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request)
            .subscribe { result, fuelError ->
                fuelError?.let {
                    handleException(it)
                    return@subscribe
                }

                val responseModel = deserializer.deserialize<ServerUserModel>(
                    response = result,
                    request = request
                ).getOrNull()

                // A failed deserialization gives null from getOrNull, so nothing is emitted and
                // subscribers receive no error signal either.
                responseModel?.let {
                    response.onNext(it)
                }
            }
        disposable.add(singleDisposable)
    }

    fun initRequest(oddType: OddTypesEnum) {
        request = SetUserOddsRepresentationRequest(oddType.serverValue)
    }
}
