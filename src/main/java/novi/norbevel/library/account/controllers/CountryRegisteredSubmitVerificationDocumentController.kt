/*
 * Submits a verification document request and publishes each outcome as a Result on the response
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request and
 * would throw if it was never set. fetchData subscribes to doRequest and deserializes the body
 * into a RegistrationResponse. For a ServerUserModel result it stores the server IP and tracks it
 * for authenticated users. It logs along the way, and network errors, deserialization failures,
 * null results and JSON parse errors each emit a failure.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.CountryRegisteredSubmitVerificationDocumentRequest
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CountryRegisteredSubmitVerificationDocumentController : BaseController() {
    /**
     * PublishSubject does not replay earlier items, so a caller must subscribe before fetchData
     * runs or it misses the result.
     */
    var response : PublishSubject<Result<RegistrationResponse>> = PublishSubject.create()
    /**
     * Set only through initRequest; each new call replaces the previous request.
     */
    private lateinit var request: CountryRegisteredSubmitVerificationDocumentRequest
    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { data, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                // The failure is emitted to subscribers first, then handed to handleException, and
                // no further processing happens.
                return@subscribe handleException(error)
            }

            val (body, rawResponse) = data
            // The raw body is only needed for logging, so it is read only when a logger is set
            val responseString = if (NoviLibrary.logger != null) String(rawResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

            // A failed deserialization is forwarded as is, without the network logging done below.
            val parsedResponse: Result<RegistrationResponse> = deserializer.deserialize(Pair(body, rawResponse), request)
            if(parsedResponse.isFailure) {
                response.onNext(parsedResponse)
                return@subscribe
            }

            try {
                val parsed = parsedResponse.getOrNull()
                // The server IP is stored for every ServerUserModel, but it is tracked only when
                // the user is authenticated; a null baseUrl is sent as "empty".
                if(parsed is ServerUserModel) {
                    NoviAccountStorage.shared.serverIP = parsed.serverIp
                    if (parsed.isAuthenticated) {
                        Tracker.sendServerIPForUser(parsed.isAuthenticated, parsed.serverIp.toString(), parsed.profileId.toString(), request.baseUrl ?: "empty")
                    }
                }
                // A non-null value is only logged here; it is emitted after the try block.
                if (parsed != null) {
                    Utils.logNetwork(
                        "Deserialzed success : ${RegistrationResponse::class.java.name}",
                        rawResponse,
                        rawResponse.statusCode,
                        request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseString.toByteArray()
                    )
                }  else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name) {
                    response.onNext(Result.success(EmptyResponse(null) as RegistrationResponse))
                    return@subscribe
                } else{
                    // This extra log entry is written only when a logger is configured; the
                    // network log below is written either way.
                    if (NoviLibrary.logger != null) {
                        log("${RegistrationResponse::class.java.name} for: ${parsedResponse.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }

                    Utils.logNetwork(
                        "Deserialzed error at : ${RegistrationResponse::class.java.name}}",
                        rawResponse,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseString.toByteArray()
                    )
                    // A successful parse that still produced null becomes a failure here, so
                    // subscribers never receive a success with a null value.
                    response.onNext(Result.failure(Throwable("Deserialzed error")))
                    return@subscribe
                }
            } catch (exception: JsonParseException) {
                // A JsonParseException raised inside the try block is logged and turned into a
                // failure instead of escaping the subscriber.
                log("${RegistrationResponse::class.java.name} for: ${exception.message}", request.path, exception)

                Utils.logNetwork(
                    "Deserialzed error at : ${RegistrationResponse::class.java.name}",
                    rawResponse,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest = request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseString.toByteArray()
                )
                response.onNext(Result.failure(Throwable("Deserialzed error")))
                return@subscribe
            }

            // Reached only when the parsed value was non-null, so the emitted Result is a success.
            response.onNext(parsedResponse)
        })
    }

    /**
     * This only builds and stores the request; nothing is sent until fetchData is called.
     */
    fun initRequest(id: Int?, value: String?, auhtorityCountryCode: String?, documentExpirationDate: Triple<String, String, String>?){
        request = CountryRegisteredSubmitVerificationDocumentRequest(id, value, auhtorityCountryCode,documentExpirationDate)
    }
}
