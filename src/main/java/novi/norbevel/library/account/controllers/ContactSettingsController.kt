/*
 * Fetches the user's contact settings and emits the deserialized model on the response subject.
 * Subscribers see only successes: a request error is passed to handleException, and nothing is
 * emitted.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserContactSettingsModel
import novi.norbevel.library.account.request.ContactSettingsRequest

class ContactSettingsController : BaseController() {
    private val request = ContactSettingsRequest()
    var response: PublishSubject<UserContactSettingsModel?> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { responseBody, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }

                val result = deserializer.deserialize<UserContactSettingsModel>(responseBody, request)

                // A deserialization failure is dropped without notice, because getOrNull yields
                // null and the subscriber gets no emission.
                val contactSettingsModel = result.getOrNull() ?: return@subscribe
                response.onNext(contactSettingsModel)
            }
        )
    }
}
