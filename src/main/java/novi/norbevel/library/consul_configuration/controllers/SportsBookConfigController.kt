/*
 * Requests the sportsbook configuration and publishes the deserialized Configuration through the
 * response subject. Each fetchData call subscribes to the request result and tracks it in
 * disposable, and errors go to handleException and then to subscribers.
 */
package novi.norbevel.library.consul_configuration.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.consul_configuration.requests.SportBookConfigRequest
import novi.norbevel.library.sportsbook.internal.models.Configuration

internal class SportsBookConfigController: BaseController() {

    private val request: SportBookConfigRequest = SportBookConfigRequest()
    /**
     * Emits only to observers already subscribed when a value arrives, so subscribe before calling
     * fetchData; after onError the subject is terminated.
     */
    var response: PublishSubject<Configuration> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()

        val single = this
                .doRequest(this.request)
        this.disposable.add(single.subscribe { triple, error ->
            if (error != null) {
                this.handleException(error)
                this.response.onError(error)
                return@subscribe
            }
            val deserializedResponse = this.deserializer.deserialize<Configuration>(triple!!, this.request)

            // A failed deserialization is dropped silently, with neither a value nor an error
            // emitted.
            deserializedResponse.getOrNull()?.let {
                this.response.onNext(it)
            }
        })
    }
}
