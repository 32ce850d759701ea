/*
 * Runs HTTP calls for subclasses as RxJava Singles, checking the shared session lock in
 * ConnectionStorage before any call starts. A call either runs now or is queued as a
 * PendingServiceOP. A started call goes to a GET or POST builder on an IO coroutine, which sends a
 * Fuel request with merged URL parameters, headers and timeouts. Every response ends in
 * deserializer, which passes errors to the injected handler, stores cookies on success and
 * resolves the emitter. The emitter and noviRequest fields keep the latest subscribed call, so
 * continuePendingRequest can send it again.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.core.requests.DefaultRequest
import com.google.gson.Gson
import com.velbetec.novilogger.utils.NoviTimeLogger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.URL
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import novi.norbevel.library.http_exceptions.HttpExceptionHandleConformer
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.sportsbook.SportBookStorage

/**
 * The handler receives both Fuel errors and responses whose status is not SUCCESS.
 */
abstract class Service(
    private val httpExceptionHandler: HttpExceptionHandleConformer,
){
    private val UTF8_CHARSET: Charset = Charset.forName("UTF-16")
    /**
     * doRequest overwrites emitter and noviRequest on each subscription, so they describe only the
     * latest call on this instance.
     */
    var emitter: SingleEmitter<*>? = null
    var job: Job? = null
    var noviRequest: NoviRequest? = null
    private var tokenDisposable: Disposable? = null
    /**
     * This is the connect timeout in milliseconds; the read timeout below is twice it, 40000 ms.
     */
    val timeOutMilisTime = 20000
    var disposable = CompositeDisposable()
        protected set


    /**
     * Single.create is lazy, so the lock check runs on each subscription, not when this method is
     * called.
     */
    internal fun doRequest(request: NoviRequest): Single<Pair<Body, Response>> {
        return Single.create<Pair<Body, Response>> { emitter ->

            this.emitter = emitter
            noviRequest = request
            // While the session is locked, only the locking request and session-less requests run; others are queued
            if (ConnectionStorage.isSessionLocked()) {
                if(noviRequest?.lockService == true) {
                    execute(request, emitter)
                }else if(noviRequest?.sessionLess == true){
                    execute(request, emitter)
                }else{
                    ConnectionStorage.addPending401(PendingServiceOP(this, emitter))
                }
            } else {

                // A locking request that finds the session unlocked takes the lock itself, so
                // later ordinary requests are queued until the lock is cleared.
                if (noviRequest?.lockService == true) {
                    ConnectionStorage.setSessionLocked(true)
                }

                execute(request, emitter)
            }
        }
    }

    private fun execute(request: NoviRequest, emitter: SingleEmitter<Pair<Body, Response>>) {
        when (request.method) {
            NoviRequest.Method.GET -> {
                job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, emitter) }
                job?.start()
            }
            NoviRequest.Method.POST -> {
                job = CoroutineScope(Dispatchers.IO).launch { executePost(request, emitter) }
                job?.start()
            }
        }
    }



    internal fun executeGet(
        request: NoviRequest,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    ): CancellableRequest {

        // Query parameters are added after the defaults, so a shared key takes the query value:
        // defaults {lang=en} plus {lang=de, id=5} gives {lang=de, id=5}.
        var params = request.defaultUrlParams.toMap()
        request.queryParameter?.toMap()?.let { params+= it }
        val base = request.baseUrl

            val req = DefaultRequest(
                Method.GET,
                URL(base + request.path)
            ).header(request.header ?: request.getDefaultHeadersFor(base))
            req.parameters = params.toList()
            req.header("Accept-Encoding" to "br")
            // The timer is keyed by the stored noviRequest's hash, not the parameter's, and is
            // stopped in the response callback under the same key.
            NoviTimeLogger.startTimer(noviRequest.hashCode())

            return Fuel.request(req)
                .timeout(timeOutMilisTime)
                .timeoutRead(timeOutMilisTime * 2)
                .response { req, res, result ->
                    val (_, responseError) = result
                    NoviTimeLogger.stopTimer(noviRequest.hashCode())
                    deserializer(res, req, responseError, callBackResponse)

                }


    }

    internal fun executePost(
        request: NoviRequest,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    ): CancellableRequest {
        var params = request.defaultUrlParams.toMap()
        request.queryParameter?.toMap()?.let { params+= it }
        val base = request.baseUrl

            val req = DefaultRequest(
                Method.POST,
                URL(base + request.path)
            ).header(request.header ?: request.getDefaultHeadersFor(base))
            req.parameters = params.toList()
            req.header("Accept-Encoding" to "br")
            NoviTimeLogger.startTimer(noviRequest.hashCode())
            // With no body the request is sent as is; otherwise the body string is sent encoded as
            // UTF-8.
            return if (request.body == null) {
                Fuel.request(req)
                    .timeout(timeOutMilisTime)
                    .timeoutRead(timeOutMilisTime * 2)
                    .response { req, res, result ->
                        val (_, responseError) = result
                        NoviTimeLogger.stopTimer(noviRequest.hashCode())
                        deserializer(res, req, responseError, callBackResponse)

                    }
            } else {
                Fuel.request(req)
                    .timeout(timeOutMilisTime)
                    .timeoutRead(timeOutMilisTime * 2)
                    .body(request.body!!, Charset.forName("UTF-8"))
                    .response { req, res, result ->
                        val (_, responseError) = result
                        NoviTimeLogger.stopTimer(noviRequest.hashCode())
                        deserializer(res, req, responseError, callBackResponse)

                    }
            }

    }

    internal fun deserializer(
        data: Response,
        request: Request,
        responseError: FuelError?,
        callBackResponse: SingleEmitter<Pair<Body, Response>>,
        ) {

        val gson = Gson()

        // Failures reported by Fuel go straight to the handler, and cookies are not read.
        if (responseError != null){

            httpExceptionHandler.handleException(this ,data, noviRequest,
                request, String(data.body().toByteArray()), gson, callBackResponse, responseError)
            return
        }
        // Cookies are stored only when the status equals SUCCESS; cookies on any other status are
        // dropped.
        val (newCookies, _) = extractCookies(data)

        if (newCookies.isNotEmpty() && data.statusCode == HttpStatusCode.SUCCESS.value) {


            ConnectionStorage.updateCookies(newCookies, noviRequest?.baseUrl)
        }
        // A response with no Fuel error but a status other than SUCCESS still goes to the handler,
        // with a null error.
        if(data.statusCode != HttpStatusCode.SUCCESS.value){

            httpExceptionHandler.handleException(this ,data, noviRequest,
                request, String(data.body().toByteArray()), gson, callBackResponse, responseError)
            return
        }
        // The handler's retry count is reset only here, just before the caller gets the body and
        // response.
        httpExceptionHandler.resetTries()
        callBackResponse.onSuccess(Pair(data.body(), data))

    }

    /**
     * The request must be non-null, because the !! throws otherwise. Unlike execute, this sends
     * the call on the caller's thread without launching a coroutine.
     */
    internal fun redoRequest(request: NoviRequest?, callBackResponse: SingleEmitter<Pair<Body, Response>>){
        when (request!!.method) {
            NoviRequest.Method.GET -> executeGet(request, callBackResponse)
            NoviRequest.Method.POST -> executePost(request, callBackResponse)
        }
    }

    /**
     * This resends the stored noviRequest and does nothing if no request was ever subscribed.
     */
    internal fun continuePendingRequest(callBackResponse: SingleEmitter<Pair<Body, Response>>){
        val req = noviRequest ?: return
        when (req.method) {
            NoviRequest.Method.GET -> executeGet(req, callBackResponse)
            NoviRequest.Method.POST -> executePost(req, callBackResponse)
        }
    }

    /**
     * Each Set-Cookie header is cut at its first ';' and then split at its first '=' only. For
     * example, "a=b=c; Path=/" gives key a and value b=c. A header without '=' gets an empty
     * value, and for a repeated name the last one wins. The second element of the result is the
     * value of the cookie named by SportBookStorage.srvId, or null if there is none.
     */
    private fun extractCookies(data: Response): Pair<Map<String, String>, String?> {

        val pairs = data.headers["Set-Cookie"].map {
            val list = it.split(";").firstOrNull()?.split("=", limit = 2)
            val key = list?.get(0) ?: ""
            val value = list?.getOrNull(1) ?: ""
            key to value
        }.toMap()
        val srvId = pairs[SportBookStorage.srvId]
        return Pair(pairs, srvId)
    }


}
