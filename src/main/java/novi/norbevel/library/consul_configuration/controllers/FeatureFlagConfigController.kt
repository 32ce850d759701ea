/*
 * Fetches the feature flag configuration and delivers it through response. Each fetchData call
 * runs the base fetchData, sends the shared request, then either passes a failure to
 * handleException and response.onError, or deserializes the reply against that request and emits
 * it.
 */
package novi.norbevel.library.consul_configuration.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.consul_configuration.requests.FeatureFlagConfigRequest
import novi.norbevel.library.consul_configuration.responses.ConsulFeatureFlagConfigResponse

internal class FeatureFlagConfigController : BaseController() {

    private val request = FeatureFlagConfigRequest()
    /**
     * Being a PublishSubject, it replays nothing: observers must subscribe before fetchData, and
     * after onError it emits nothing more.
     */
    var response: PublishSubject<ConsulFeatureFlagConfigResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            this.doRequest(request = request)
                .subscribe { result, error ->
                    if (error != null) {
                        handleException(error)
                        this.response.onError(error)
                        return@subscribe
                    }
                    val (data, response) = result!!
                    // When deserialization fails, getOrNull gives null, so neither a value nor an
                    // error is emitted.
                    deserializer.deserialize<ConsulFeatureFlagConfigResponse>(
                        Pair(data, response),
                        request
                    )
                        .getOrNull()
                        ?.let { this.response.onNext(it) }
                }
        )
    }

}
