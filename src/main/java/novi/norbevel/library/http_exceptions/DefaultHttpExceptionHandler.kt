/*
 * Turns failed Fuel HTTP responses into errors on an RxJava SingleEmitter, retrying once on a
 * timeout or a 401 before giving up. handleException is the entry point: it first sends timeouts
 * to handleFuelTimeOut, then either maps a non-JSON body by status code or parses the response
 * body as NoviError and maps its code. handle401 does one of three things: it parks the call until
 * a login finishes, retries it after a delay, or emits NeedAutoLogin. The timeout and 401 paths
 * use the same retry counter, which stays spent until resetTries is called, and several outcomes
 * are also pushed onto the shared streamErrors stream.
 */
package novi.norbevel.library.http_exceptions

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import io.reactivex.Notification
import io.reactivex.SingleEmitter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.FuelTimeOut
import novi.norbevel.library.InternalErrorCode
import novi.norbevel.library.NeedAutoLogin
import novi.norbevel.library.NoviError
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.PendingServiceOP
import novi.norbevel.library.Service
import novi.norbevel.library.account.controllers.AutoLoginController
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.SessionController
import novi.norbevel.library.byteArrayToStringConvertingPascal
import novi.norbevel.library.sportsbook.HttpException
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.utils.Utils
import novi.norbevel.library.streamErrors
import unnamed.isJsonFormat

open class DefaultHttpExceptionHandler: HttpExceptionHandleConformer {

    /**
     * Retry budget for this handler instance, used by both handleFuelTimeOut and handle401. After
     * a timeout retry sets it to 0, a 401 on the retried call gets no further retry.
     */
    private var numberOfRetries = 1

    /**
     * Restores a single retry; nothing in these files calls it, so it has to be called from
     * outside before the counter can be used again.
     */
    override fun resetTries() {
        numberOfRetries = 1
    }

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun handleException(
        service: Service,
        data: Response?,
        noviRequest: NoviRequest?,
        request: Request,
        body: String,
        gson: Gson,
        callBackResponse: SingleEmitter<Pair<Body, Response>>,
        responseError: FuelError?
    ) {
        // got timeout from fuel, will retry to get again
        val out = FuelTimeOut(responseError)
        // Handling stops after a timeout retry; with no retry left, the code below still runs and
        // emits an error on the same emitter.
        if (out.isTimeOut()) {
            // Read before the call because handleFuelTimeOut lowers the counter. With 1, the
            // request is redone and we return. With 0, only the timeOut notice is sent and
            // handling falls through.
            val willRetry = numberOfRetries > 0
            handleFuelTimeOut(service, out, noviRequest, callBackResponse)
            if (willRetry) return
        }

        try {
            // Builds a fallback status from the digits in the Fuel error message, e.g. "HTTP
            // Exception 404 Not Found" gives 404. Digits from separate numbers are joined
            // together. toIntOrNull returns null when there are no digits or the number is too
            // long for an Int.
            val statusCodeFromErrorMessage = responseError?.message?.filter {
                it.isDigit()
            }?.toIntOrNull()

            // A body that isJsonFormat does not accept is mapped by HTTP status only. In that case
            // the body text becomes the error message.
            if (!body.isJsonFormat()) {
                Utils.logNetwork(
                    "Service Error",
                    data,
                    data?.statusCode ?: statusCodeFromErrorMessage ?: 999,
                    noviRequest,
                    responseError,
                    LogType.Warning,
                    LogReason.Network
                )
                // Errors
                if (data?.statusCode == HttpStatusCode.UNAUTHORIZED.value) {
                    // Returning here hands the emitter over to handle401, which decides whether it
                    // is retried, queued or failed.
                    return handle401(service, noviRequest, request, data, callBackResponse)
                } else if (data?.statusCode == HttpStatusCode.LOCATIONNOTFOUND.value) {
                    // return LOCATIONNOTFOUND Error
                    callBackResponse.onError(NoviException(ExceptionsCode.LOCATIONNOTFOUND.code, "LOCATIONNOTFOUND"))
                } else if (data?.statusCode == HttpStatusCode.MARKETVIEWNOTFOUND.value) {
                    // return MARKETVIEWNOTFOUND Error
                    callBackResponse.onError(NoviException(ExceptionsCode.MARKETVIEWNOTFOUND.code, "MARKETVIEWNOTFOUND"))
                } else
                //rethrow error
                    callBackResponse.onError(Throwable(body))
            } else {
                // Parses the response's own body bytes, not the body parameter, after cloning them
                // and converting them with byteArrayToStringConvertingPascal. If data is null this
                // gives null, Gson's fromJson returns null, and the 999 fallback branch below is
                // taken.
                val noviErrorString = data?.body()?.toByteArray()?.clone()?.let { byteArrayToStringConvertingPascal()(String(it)) }
                val noviError = gson.fromJson(noviErrorString, NoviError::class.java)
                if (noviError != null) {
                    // it is NoviError. Fine, process deeper
                    if (noviError.code != null) {
                        val exception = NoviException(
                            noviError.code!!,
                            noviError.message
                        )
                        // A LOGIUSER code is handled like a 401 only while a retry is left; once
                        // the counter is 0 it is emitted as an ordinary NoviException.
                        if (exception.code == ExceptionsCode.LOGIUSER.code && numberOfRetries != 0) {
                            // go like it was Unauthorized (401)
                            return handle401(service, noviRequest, request, data, callBackResponse)
                        } else {
                            callBackResponse.onError(exception)
                            // The same exception is also published as a normal item, so listeners
                            // on streamErrors see it as well as the caller.
                            streamErrors.onNext(Notification.createOnNext(exception))
                            Utils.logNetwork(
                                "Service Error",
                                data,
                                data?.statusCode ?: statusCodeFromErrorMessage ?: 999,
                                noviRequest,
                                responseError,
                                LogType.Warning,
                                LogReason.Network
                            )

                        }
                    } else {
                        // JSON that parses to a NoviError but has no code is reported as an
                        // HttpException carrying the status and the raw body.
                        callBackResponse.onError(HttpException(data?.statusCode, body))
                        Utils.logNetwork(
                            "Service Error",
                            data,
                            data?.statusCode ?: statusCodeFromErrorMessage ?: 999,
                            noviRequest,
                            responseError,
                            LogType.Warning,
                            LogReason.Network
                        )
                    }

                } else {
                    Utils.logNetwork(
                        "Service Error",
                        data,
                        data?.statusCode ?: statusCodeFromErrorMessage ?: 999,
                        noviRequest,
                        responseError,
                        LogType.Warning,
                        LogReason.Network
                    )
                    // The status comes from the response first, then from the digits in the error
                    // message, and is 999 when neither is present.
                    callBackResponse.onError(
                        NoviException(
                            data?.statusCode ?: statusCodeFromErrorMessage
                            ?: 999, "Errro does not parsed as json"
                        )
                    )
                }
            }
        } catch (e: JsonParseException) {
            // Gson signals malformed JSON with JsonParseException subclasses. The status is
            // rebuilt here because statusCodeFromErrorMessage is only in scope inside the try
            // block.
            callBackResponse.onError(e)
            Utils.logNetwork(
                "Service Error",
                data,
                data?.statusCode ?: responseError?.message?.filter {
                    it.isDigit()
                }?.toIntOrNull() ?: 999,
                noviRequest,
                responseError,
                LogType.Warning,
                LogReason.Network
            )
        }
    }

    /**
     * Checks are made in order: a login lock comes first, then AutoLoginController, then the retry
     * budget, and last the terminal NeedAutoLogin error.
     */
    override fun handle401(
        service: Service,
        request: NoviRequest?,
        fuelRequest: Request,
        data: Response?,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    ) {
        // While login is locked, other services are queued with their emitter in ConnectionStorage
        // and get no error now. The login, auto-login and session controllers skip the queue so
        // that they can make progress.
        if (ConnectionStorage.isLoginLocked() && service !is LoginController && service !is AutoLoginController && service !is SessionController) {
            // if login is locked, we add the service to proceed later, after login success
            ConnectionStorage.addPending401(PendingServiceOP(service, callBackResponse))
            return
        }
        // An auto-login cannot recover from its own 401, so it fails at once.
        if (service is AutoLoginController) {
            // autoLogin cant handle 401
            callBackResponse.onError(
                HttpException(401, "401 handling for autologin cant be done")
            )
            return
        }

        if (numberOfRetries > 0) {
            numberOfRetries -= 1
            // The request is redone after a 3000 ms pause on the IO dispatcher. The method returns
            // at once, and the emitter is completed later by redoRequest.
            CoroutineScope(Dispatchers.IO).async {
                delay(3000)
                service.redoRequest(request, callBackResponse)
            }
            return
        }

        // Reached only with no retry left. The caller always gets NeedAutoLogin, but user-bets
        // services do not broadcast it to streamErrors.
        callBackResponse.onError(NeedAutoLogin(request))

        if (service is UserBetsBaseController) return
        // Sent as an error notification: the shared stream stays open for the errors that follow.
        streamErrors.onNext(Notification.createOnError(NeedAutoLogin(request)))
    }

    /**
     * With the counter at 0 it only publishes a timeOut NoviException to streamErrors and leaves
     * the emitter open. handleException then emits the error on the emitter. Otherwise it spends
     * the retry and redoes the request at once, with no delay.
     */
    override fun handleFuelTimeOut(
        service: Service,
        error: FuelTimeOut,
        noviRequest: NoviRequest?,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    ) {
        if (numberOfRetries == 0) {
            val noviException = NoviException(InternalErrorCode.timeOut, "timeOut")
            streamErrors.onNext(Notification.createOnNext(noviException))
        } else {
            numberOfRetries -= 1
            service.redoRequest(noviRequest, callBackResponse)
        }
    }


}
