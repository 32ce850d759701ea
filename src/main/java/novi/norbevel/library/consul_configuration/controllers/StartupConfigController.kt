/*
 * Requests the startup configuration for the given domain and publishes the deserialized
 * ConsulStartupConfigResponse through the response subject. It follows the same subscribe, handle
 * error, deserialize and emit path as the sportsbook controller.
 */
package novi.norbevel.library.consul_configuration.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.consul_configuration.requests.StartupConfigRequest
import novi.norbevel.library.consul_configuration.responses.ConsulStartupConfigResponse

internal class StartupConfigController(domain: String): BaseController() {

    /**
     * The domain is fixed at construction, so every fetchData call reuses this same request.
     */
    private val request: StartupConfigRequest = StartupConfigRequest(domain)
    var response: PublishSubject<ConsulStartupConfigResponse> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()

        val single = this
            .doRequest(this.request)
        this.disposable.add(single.subscribe { triple, error ->
            if (error != null) {
                this.handleException(error)
                // Terminates the subject, so its subscribers receive nothing from later fetches.
                this.response.onError(error)
                return@subscribe
            }
            val deserializedResponse = this.deserializer.deserialize<ConsulStartupConfigResponse>(triple!!, this.request)

            // When getOrNull gives null because deserialization failed, nothing is emitted and no
            // error is raised.
            deserializedResponse.getOrNull()?.let {
                this.response.onNext(it)
            }
        })
    }
}
