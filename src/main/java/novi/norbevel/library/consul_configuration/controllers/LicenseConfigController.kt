/*
 * Fetches the license configuration for the domain given at construction and delivers it through
 * response. Each fetchData call runs the base fetchData, sends the request, then either passes a
 * failure to handleException and response.onError, or deserializes the reply against that request
 * and emits it.
 */
package novi.norbevel.library.consul_configuration.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.consul_configuration.requests.LicenseConfigRequest
import novi.norbevel.library.consul_configuration.responses.ConsulLicenseConfigResponse

internal class LicenseConfigController(domain: String) : BaseController() {

    /**
     * Built once, so every fetch uses the same domain.
     */
    private val request = LicenseConfigRequest(domain = domain)

    /**
     * Observers must subscribe before fetchData, since a PublishSubject replays nothing; after
     * onError it stays terminated.
     */
    var response: PublishSubject<ConsulLicenseConfigResponse> = PublishSubject.create()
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
                    // A failed deserialization becomes null through getOrNull and is dropped
                    // silently.
                    deserializer.deserialize<ConsulLicenseConfigResponse>(
                        Pair(data, response),
                        request
                    )
                        .getOrNull()
                        ?.let { this.response.onNext(it) }
                }
        )
    }

}
