/*
 * Sends the request built by initRequest and emits the deserialized reply on response; call
 * initRequest before fetchData, because reading an unset lateinit request throws.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.SelfExclusionRequest

class SelfExclusionController : BaseController() {

    private lateinit var request: SelfExclusionRequest
    /**
     * PublishSubject replays nothing, so subscribe before fetchData to receive the reply.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A failed call goes to handleException and emits nothing.
        disposable.add(doRequest(request).subscribe { result, e ->
            if (e != null) {
                handleException(e)
            } else {
                deserializer.deserialize<GeneralApiModel>(result, request).onSuccess {
                    val model: GeneralApiModel? = it
                    // Null models are dropped, so response only emits non-null results.
                    if (model != null) {
                        this@SelfExclusionController.response.onNext(it)
                    }
                }
            }
        })
    }

    fun initRequest(option: String, password: String, selectedValue: Int?) {
        request = SelfExclusionRequest(option, password, selectedValue)
    }
}
