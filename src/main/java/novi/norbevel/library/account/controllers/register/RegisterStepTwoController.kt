/*
 * Sends the second registration request and turns its reply into one emission on the response
 * subject. Call initRequest with non-null data before fetchData. fetchData sends the request,
 * picks the JSON or Gson deserializer by the deserializer's type, and logs the outcome through the
 * network logger. For a ServerUserModel reply it also records the server IP and may report it to
 * the tracker.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.models.registration.RegisterStepTwoRequestData
import novi.norbevel.library.account.request.register.RegistrationStepTwoRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class RegisterStepTwoController : BaseController() {
    /**
     * Set only by initRequest. Reading it in fetchData before initRequest has received non-null
     * data throws UninitializedPropertyAccessException.
     */
    private lateinit var request : RegistrationStepTwoRequest
    /**
     * Emits at most one pair per fetchData, either a parsed response or an error;
     * subscribers attached after an emission do not receive it.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // When throwable is null, pair is read with !!, and its first element is the raw data
        // while its second is the HTTP response.
        val singleDisposable = doRequest(request).subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
                // Transport errors are pushed as (null, throwable) after handleException; parse
                // failures are pushed the same way below.
                response.onNext(Pair(null, throwable))
            } else {
                // parsing response
                val data = pair!!.first
                val httpResponse = pair.second

                // This local copy lets every log call below use the same request, even if
                // initRequest replaces the field while this callback runs.
                val request = request

                // The body is decoded to text only when a logger exists. Otherwise the empty
                // string is used, so the network logs below receive an empty byte array.
                val responseDataString = with(NoviLibrary.logger) {
                    if (this != null) {
                        String(httpResponse.body().toByteArray())
                    } else ""
                }

                // This is a var because each failing branch below replaces it with a generic
                // failure.
                var result: Result<RegistrationResponse> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson.onDeserialize<RegistrationResponse>(data)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        deserializer.deserializeGson.onDeserialize<RegistrationResponse>(data)
                    }
                }

                try {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("${RegistrationResponse::class.java.name} for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name, httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                            responseDataString.toByteArray())
                        // The deserializer's own exception is dropped here. Subscribers only see
                        // the generic message, while the detail goes to the log calls above.
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val value = result.getOrNull()

                        // storing ip
                        if (value is ServerUserModel) {
                            // The IP is stored for every ServerUserModel reply, even an
                            // unauthenticated one. Only authenticated replies are sent to the
                            // tracker, with "empty" in place of a null baseUrl.
                            NoviAccountStorage.shared.serverIP = value.serverIp

                            if (value.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, "${value.serverIp}", "${value.profileId}", request.baseUrl ?: "empty")
                            }
                        }

                        if (value != null) {
                            // A success is logged with the HTTP status code as its code, whereas
                            // failures use the deserialize error code.
                            Utils.logNetwork("Deserialzed success : " + RegistrationResponse::class.java.name, httpResponse,
                                httpResponse.statusCode, request, null, LogType.Warning, LogReason.Network,
                                responseDataString.toByteArray())
                        } else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name) {
                            // treat as success
                            result = Result.success(EmptyResponse(null) as RegistrationResponse)
                        } else {
                            // This branch runs when deserialization succeeded but gave null and
                            // the class-name check against EmptyResponse did not match.
                            if (NoviLibrary.logger != null) {
                                log("${RegistrationResponse::class.java.name} for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name + "}", httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                                responseDataString.toByteArray())
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (j: JsonParseException) {
                    // Unlike the failure branches above, this log call is not gated on
                    // NoviLibrary.logger being non-null.
                    log("${RegistrationResponse::class.java.name} for: " + j.message, request.path, j)
                    Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name, httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                        responseDataString.toByteArray())
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A successful result is emitted as (value, null); every deserialization failure
                // above ends in Result.failure, which is emitted as (null, error).
                result.getOrNull()?.let {
                    response.onNext(Pair(it, null))
                }
                result.exceptionOrNull()?.let { response.onNext(Pair(null, it)) }
            }
        }

        // The subscription is kept in the inherited disposable container, so the pending request
        // can be disposed with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }

    fun initRequest(registerStepTwoRequestData: RegisterStepTwoRequestData?) {
        // Null data leaves request unchanged. fetchData then reuses an earlier request or, if none
        // was ever set, fails on the lateinit field.
        if (registerStepTwoRequestData == null) return

        request = RegistrationStepTwoRequest(registerStepTwoRequestData)
    }
}
