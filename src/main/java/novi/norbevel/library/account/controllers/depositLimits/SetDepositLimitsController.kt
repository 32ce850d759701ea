package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.request.SetDepositLimitsRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class SetDepositLimitsController : BaseController() {

    // region Privates
    private lateinit var request: SetDepositLimitsRequest

    // endregion

    // region Public Properties
    var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()

    // endregion

    //region - Overrides
    /**
     * Sends the set deposit limits request and emits the deserialized response.
     */
    override fun fetchData() {
        super.fetchData()

        // The request is lateinit, so initRequest must run before fetchData or the access throws.
        disposable.add(doRequest(request).subscribe { pair, error ->
            error?.let {
                handleException(it)
                return@subscribe
            }

            // Both pair and error are BiConsumer arguments; with no error returned above, pair is
            // expected to be non-null, and its first and second parts are passed together with the
            // request.
            val model = deserializer.deserialize<UserAccountLimitsResponseModel>(pair!!, request).getOrNull()

            // A response that fails to deserialize emits nothing, so subscribers get neither a
            // value nor an error.
            if (model != null) {
                response.onNext(model)
            }
        })
    }
    //endregion

    //region - User Interaction
    /**
     * Creates a new set deposit limits request.
     */
    fun initRequest() {
        request = SetDepositLimitsRequest()
    }
    //endregion
}
