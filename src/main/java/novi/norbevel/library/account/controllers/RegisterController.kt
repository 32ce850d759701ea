/*
 * Sends a registration request and publishes the outcome on `response` as a pair holding either
 * the model or an error. `initRequest` must run before `fetchData`, which reads the lateinit
 * `request`. Transport errors go to `handleException` and are not emitted. The subscription is
 * kept in the base `disposable`.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RegisterModel
import novi.norbevel.library.account.request.RegisterRequest

class RegisterController : BaseController() {
    /**
     * Calling `fetchData` before `initRequest` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var request: RegisterRequest
    /**
     * A `PublishSubject` does not replay values, so subscribe before `fetchData` or the result is
     * missed.
     */
    var response: PublishSubject<Pair<RegisterModel?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val subscription = doRequest(request).subscribe { response, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val registerModel = deserializer.deserialize<RegisterModel>(request = request, response = response).getOrNull()
            // A null model, such as when deserialization fails, also takes this failure branch,
            // because null is not true.
            if (registerModel?.success != true) {
                // Collect the "message" of each field error, keyed by field name
                val fieldError = mutableMapOf<String, String>()
                val errors = registerModel?.fieldErrors
                if (errors != null && errors.isJsonObject) {
                    val errorsMap = errors.asJsonObject.entrySet()
                    errorsMap.forEach { entry ->
                        val key  = entry.key
                        val value = entry.value
                        // Only field entries that are objects with a "message" key contribute; any
                        // other shape is skipped.
                        if (value.isJsonObject) {
                            val valueMap = value.asJsonObject.entrySet()
                            val first = valueMap.firstOrNull { it.key == "message" }
                            if (first != null) {
                                fieldError[key] = first.value.asString
                            }
                        }
                    }
                }
                // Field errors take precedence over registerModel?.message: when any exist, the exception
                // message is the JSON of the map, e.g. {"email":"taken"}, so subscribers must
                // parse it back rather than show it directly.
                if (fieldError.isNotEmpty()) {
                    this.response.onNext(Pair(null, Exception(Gson().toJson(fieldError))))
                    return@subscribe
                }
                // With no field errors this can carry a null message if the model or its `message`
                // is null.
                this.response.onNext(Pair(null, Exception(registerModel?.message)))
                return@subscribe
            }
            this.response.onNext(Pair(registerModel, null))
        }
        disposable.add(subscription)
    }

    fun initRequest(data: Map<String, Any?>) {
        request = RegisterRequest(data)
    }
}
