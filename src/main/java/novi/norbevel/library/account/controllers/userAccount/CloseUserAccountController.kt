/*
 * Sends a close-account request and publishes the decoded reply on response. initRequest must run
 * before fetchData, and observers should subscribe to response first, because a PublishSubject
 * does not replay earlier values.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Date
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.CloseAccountRequest

class CloseUserAccountController: BaseController() {

    var response: PublishSubject<GeneralApiModel> =
        PublishSubject.create<GeneralApiModel>()
    /**
     * Lateinit, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: CloseAccountRequest

    override fun fetchData() {
        super.fetchData()
        val single : Single<Pair<Body, Response>> = super.doRequest(request)
        val singleDisposable = single.subscribe GetUserAccountSubscribe@{ result, error ->
            if (error != null) {
                // Failures go only to handleException, and response emits nothing for this call.
                handleException(error)
                return@GetUserAccountSubscribe
            }
            val data = deserializer.deserialize<GeneralApiModel>(result!!, request)
            // When getOrNull gives null, the call ends without emitting or reporting anything.
            val res = data.getOrNull() ?: return@GetUserAccountSubscribe
            response.onNext(res)
        }
        // Added to the inherited disposable so the pending request can be cleared along with it.
        disposable.add(singleDisposable)
    }

    fun initRequest(reasonOption: String,
                    durationOption: String,
                    password: String,
                    dateRange: Date?) {
        request = CloseAccountRequest(durationOption,
            reasonOption,
            password,
            dateRange)
    }
}
