/*
 * Sends a LogWarningsRequest built from the given model through the inherited doRequest and emits
 * the deserialized String reply on response, while request errors go to handleException.
 * Subscribers must attach to response before calling fetchData, because a PublishSubject does not
 * replay past values.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.LogWarningsModel
import novi.norbevel.library.account.request.LogWarningsRequest

internal class LogWarningsController(logWarningsModel: LogWarningsModel) : BaseController() {

    private val request = LogWarningsRequest(logWarningsModel)

    var response: PublishSubject<String> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe{
            pair,e ->
            if(e == null)
                handleResponse<String>(pair)
            else
                handleException(e)
        }
        disposable.add(singleDisposable)
    }

    private inline fun <reified T: Any> handleResponse(pair: Pair<Body, Response>?)  {
        val result = deserializer.deserialize<T>(pair!!, request)
        // If deserialization fails, nothing is emitted and handleException is not called, so
        // subscribers receive nothing.
        if(result.isSuccess)
            response.onNext(result.getOrNull() as String)
    }

}
