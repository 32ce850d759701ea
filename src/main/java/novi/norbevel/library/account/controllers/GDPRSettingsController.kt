/*
 * Requests the user's GDPR settings through the inherited doRequest pipeline and republishes each
 * successfully deserialized model on the response subject.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserGDPRSettingsModel
import novi.norbevel.library.account.request.GdprSettingsRequest

class GDPRSettingsController : BaseController() {

    private val request = GdprSettingsRequest()
    /**
     * A PublishSubject only delivers to observers already subscribed, so subscribe before calling
     * fetchData.
     */
    var response: PublishSubject<UserGDPRSettingsModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val result = doRequest(request)
            .subscribe { it, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }

                // A failed deserialization yields null through getOrNull, so nothing is emitted
                // and no error reaches handleException.
                val responseModel: UserGDPRSettingsModel? =
                    deserializer.deserialize<UserGDPRSettingsModel>(
                        response = it!!,
                        request = request
                    ).getOrNull()

                responseModel?.let { model -> response.onNext(model) }
            }

        disposable.add(result)
    }
}
