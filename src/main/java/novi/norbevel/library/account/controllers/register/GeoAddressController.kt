/*
 * Builds a reverse-geolocation address request from a string, runs it in fetchData, and emits each
 * decoded RegisterAddress on response. initRequest must be called before fetchData, because the
 * lateinit request would otherwise throw when read.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.registration.RegisterAddress
import novi.norbevel.library.account.request.register.AddressRequestReverseGeolocation

class GeoAddressController: BaseController() {
    private lateinit var request: AddressRequestReverseGeolocation
    var response = PublishSubject.create<RegisterAddress>()

    fun initRequest(data: String) {
        request = AddressRequestReverseGeolocation(data)
    }

    override fun fetchData() {
        super.fetchData()
        // An error goes to handleException and stops; a reply that fails to deserialize yields
        // null and emits nothing.
        val disposable = doRequest(request)
            .subscribe { data, error ->
                if(error != null) {
                    handleException(error)
                    return@subscribe
                }

                val decodedData =
                    deserializer.deserialize<RegisterAddress>(data, request).getOrNull()
                decodedData?.apply {
                    response.onNext(decodedData)
                }
            }

        // The subscription is kept in the inherited disposable collection rather than discarded.
        this.disposable.add(disposable)
    }
}
