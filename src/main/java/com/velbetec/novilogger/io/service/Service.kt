/*
 * Runs NoviRequest calls over HTTP with Fuel and delivers the Gson-parsed result through an RxJava
 * Single. doRequest stores the request in noviRequest and, on subscription, launches executeGet or
 * executePost on an IO coroutine. Fuel's callback then hands the response to deserializer, which
 * emits success or error on the emitter. State is shared across calls on one instance:
 * noviRequest, emitter, job and the numberOfRetries counter, which deserializer decrements on a
 * timeout and resets on any other outcome.
 */
package com.velbetec.novilogger.io.service

import android.util.Log

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velbetec.novilogger.utils.NoviTimeLogger

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

import java.nio.charset.Charset

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class Service {

    /**
     * Most recent request given to doRequest; redoRequest re-sends whatever this field holds when
     * a timeout arrives.
     */
    var noviRequest: NoviRequest? = null

    /**
     * Emitter of the Single most recently subscribed to from doRequest.
     */
    var emitter: SingleEmitter<*>? = null

    private var gSon = Gson()
    /**
     * Timeout in milliseconds passed to Fuel's timeout; most branches also set timeoutRead to
     * twice this, 40000 ms.
     */
    val timeOutMilisTime = 20000
    /**
     * Timeout retries left: starting at 1, a first timeout drops it to 0 and re-sends, and a
     * second timeout emits the error.
     */
    var numberOfRetries = 1
    protected var disposable = CompositeDisposable()
    /**
     * Coroutine that runs the current request; it is replaced on each subscription.
     */
    var job: Job? = null


    /**
     * Function to do Service request with an [NoviRequest] object.
     */

    inline fun <reified T : Any> doRequest(request: NoviRequest): Single<T> {
        noviRequest = request
        NoviTimeLogger.startTimer(noviRequest.hashCode())
        // The Single reports success or an error; other request kinds never
        // emit.
        return Single.create<T> { maybe ->
            emitter = maybe as SingleEmitter<*>
            when (request.method) {
                NoviRequest.Method.GET -> {
                    // Each branch runs on Dispatchers.IO in a fresh scope; T::class.java,
                    // available because T is reified, tells Gson the target type.
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, maybe, T::class.java)
                    }
                    job?.start()


                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, maybe, T::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }

    }


    /**
     * Function that executes a GET request.
     */
    fun <T> executeGet(request: NoviRequest, callBackResponse: SingleEmitter<T>, clazz: Class<T>): CancellableRequest {
        // Explicit query parameters are sent only when the map has entries; a null or empty map
        // falls back to getDefaultUrlParams. Only this branch sets no timeoutRead.
        return if (request.queryParameter?.isNotEmpty() == true) {
            Fuel.get(request.baseUrl + request.path, request.queryParameter!!.toList())
                    .header(request.header ?: request.getDefaultHeaders())
                    .timeout(timeOutMilisTime)
                    .response { fuelRequest, response, result ->
                        val (_, err) = result
                        deserializer(response, fuelRequest, err, callBackResponse, clazz)
                    }
        } else {
            Fuel.get(request.baseUrl + request.path, request.getDefaultUrlParams().toList())
                    .header(request.header ?: request.getDefaultHeaders())
                    .timeout(timeOutMilisTime)
                    .timeoutRead(timeOutMilisTime * 2)
                    .response { fuelRequest, response, result ->
                        val (_, err) = result
                        deserializer(response, fuelRequest, err, callBackResponse, clazz)
                    }

        }
    }

    /**
     * Function that executes a POST request.
     */
    fun <T> executePost(request: NoviRequest, callBackResponse: SingleEmitter<T>, clazz: Class<T>): CancellableRequest {
        // Without a body the POST carries only the default URL parameters; both branches ignore
        // queryParameter.
        return if (request.body == null) {
            Fuel.post(request.baseUrl + request.path, request.getDefaultUrlParams().toList())
                    .header(request.header ?: request.getDefaultHeaders())
                    .timeout(timeOutMilisTime)
                    .timeoutRead(timeOutMilisTime * 2)
                    .response { fuelRequest, response, result ->
                        val (_, err) = result
                        deserializer(response, fuelRequest, err, callBackResponse, clazz)
                    }
        } else {
            // The body string is encoded as UTF-8; the header, timeouts and URL parameters match
            // the bodiless branch.
            Fuel.post(request.baseUrl + request.path, request.getDefaultUrlParams().toList())
                    .header(request.header ?: request.getDefaultHeaders())
                    .timeout(timeOutMilisTime)
                    .timeoutRead(timeOutMilisTime * 2)
                    .body(request.body!!, Charset.forName("UTF-8"))
                    .response { fuelRequest, response, result ->
                        val (_, err) = result
                        deserializer(response, fuelRequest, err, callBackResponse, clazz)
                    }
        }
    }

    /**
     * Deserializer function that gets the json result from [Response] to a [Class] object.
     */
    private fun <T> deserializer(data: Response, request: Request, responseError: FuelError?, callBackResponse: SingleEmitter<T>, clazz: Class<T>) {
        for (element in data.headers.entries) {
            if (element.key == "ClientUserIP") {
                element.value.size
            }
        }

        // On a timeout with no retries left, the timeout error is emitted.
        if (FuelTimeOut(responseError).isTimeOut()) {
            if (numberOfRetries != 0) {
                numberOfRetries -= 1
                // The retry reuses the same emitter, so the subscriber sees only the retried
                // call's outcome; the request comes from the noviRequest field.
                redoRequest(noviRequest, callBackResponse, clazz)
            } else {
                callBackResponse.onError(responseError ?: Throwable("Request timed out"))
                return
            }
        } else {
            // Any response that is not a timeout restores one retry for the next timeout.
            numberOfRetries = 1
            // Non-timeout errors are emitted as errors and their body is not parsed.
            if (responseError != null) {
                callBackResponse.onError(responseError)
                return
            }
            // The raw body is decoded as UTF-8 before Gson parses it into clazz.
            val string = data.body().toByteArray().toString(Charsets.UTF_8)
            var statusCode = data.statusCode
            val responseObject = try {
                gSon.fromJson(string, clazz)
            } catch (e: JsonParseException) {
                // Malformed JSON becomes an error on the Single instead of an exception thrown
                // inside Fuel's callback.
                callBackResponse.onError(e)
                return
            }
            // Gson returns null for an empty body, so a successful response with no content lands
            // in the error branch below.
            if (responseObject != null)
                callBackResponse.onSuccess(responseObject)
            else {
                callBackResponse.onError(Throwable("Deserialzed error"))
                Log.e("error", "\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1")
                Log.e("Deserialzed error at :", clazz.name)
                Log.e("Request Path :", request.url.path)
                Log.e("error", "\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1")
            }

        }
    }

    /**
     * Function to redo the Service request.
     */
    private fun <T> redoRequest(request: NoviRequest?, callBackResponse: SingleEmitter<T>, clazz: Class<T>) {
        // Calls the executor directly from within the Fuel callback, without a new coroutine; the
        // non-null assertion throws if noviRequest is null.
        when (request!!.method) {
            NoviRequest.Method.GET -> executeGet(request, callBackResponse, clazz)
            NoviRequest.Method.POST -> executePost(request, callBackResponse, clazz)
            else -> {
            }
        }
    }

}
