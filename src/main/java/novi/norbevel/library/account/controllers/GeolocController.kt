/*
 * Fetches a geolocation response for coordinates set beforehand through initRequest and
 * republishes each successfully deserialized result on the response subject.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.GeolocResponse
import novi.norbevel.library.account.request.GeolocRequest

class GeolocController : BaseController() {

    /**
     * Left uninitialized until initRequest runs; calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: GeolocRequest

    var response: PublishSubject<GeolocResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val result = doRequest(request)
            .subscribe { it, error ->
                if (error != null) {
                    handleException(error)
                    // On error nothing is emitted on response; the failure goes only to
                    // handleException.
                    return@subscribe
                }

                val responseModel: GeolocResponse? =
                    deserializer.deserialize<GeolocResponse>(
                        response = it!!,
                        request = request
                    ).getOrNull()

                responseModel?.let { model -> response.onNext(model) }
            }

        disposable.add(result)
    }

    /**
     * Each call replaces the previous request, so the next fetchData uses the latest coordinates.
     */
    fun initRequest(userLatitude: Double, userLongitude: Double) {
        request = GeolocRequest(userLatitude, userLongitude)
    }
}
