/*
 * Requests secondary info, sends request errors to handleException and emits each decoded
 * SecondaryInfo on response, so callers subscribe to response before calling fetchData.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.SecondaryInfo
import novi.norbevel.library.sportsbook.request.novileague.SecondaryInfoRequest

class SecondaryInfoController : BaseController() {
    var response = PublishSubject.create<SecondaryInfo>()
    private var request = SecondaryInfoRequest()

    override fun fetchData() {
        disposable.add(doRequest(request).subscribe { result, error ->
            if (error != null) {
                this.handleException(error)
                // return@subscribe exits only this lambda, so a failed request skips
                // deserialization and emits nothing.
                return@subscribe
            }
            // A deserialization failure becomes null here and is neither emitted nor reported.
            deserializer.deserialize<SecondaryInfo>(result, request).getOrNull()?.let {
                response.onNext(it)
            }
        })

    }
}
