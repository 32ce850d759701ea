/*
 * Fetches a CMS warning and republishes every outcome as a Result on the response subject.
 * fetchData subscribes to doRequest, turns a transport error into a failure, and otherwise
 * forwards either the deserialized model or the deserialization failure.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.CmsWarningModel
import novi.norbevel.library.account.request.CmsWarningRequest

class CmsWarningController: BaseController() {

    /**
     * Lateinit, so initRequest must run before fetchData, or reading it in doRequest throws.
     */
    private lateinit var request : CmsWarningRequest
    var response : PublishSubject<Result<CmsWarningModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request)
                .subscribe { responseBody, error ->
                    if(error != null) {
                        response.onNext(Result.failure(error))
                        return@subscribe
                    }

                    val result = deserializer.deserialize<CmsWarningModel>(responseBody, request)
                    result.onSuccess {
                        response.onNext(Result.success(it))
                    }
                    result.onFailure {
                        response.onNext(Result.failure(it))
                    }
                }
        )
    }

    fun initRequest() {
        request = CmsWarningRequest()
    }

}
