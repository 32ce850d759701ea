/*
 * Defines the contract that a Service's HTTP error handler fulfils. handleException receives the
 * Fuel response, the body text, a Gson instance and the emitter that the caller waits on, and must
 * end that emitter with an error, a redone request or a queued operation. handle401 and
 * handleFuelTimeOut are the hooks it delegates to, and they share the retry state that resetTries
 * restores.
 */
package novi.norbevel.library.http_exceptions

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import java.io.IOException
import novi.norbevel.library.FuelTimeOut
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service

interface HttpExceptionHandleConformer {

    @Throws(IOException::class, CloneNotSupportedException::class)
    fun handleException(
        service: Service,
        data: Response?,
        noviRequest: NoviRequest?,
        request: Request,
        body: String,
        gson: Gson,
        callBackResponse: SingleEmitter<Pair<Body, Response>>,
        responseError: FuelError?
    )

    fun handle401(
        service: Service,
        request: NoviRequest?,
        fuelRequest: Request,
        data: Response?,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    )

    fun handleFuelTimeOut(
        service: Service,
        error: FuelTimeOut,
        noviRequest: NoviRequest?,
        callBackResponse: SingleEmitter<Pair<Body, Response>>
    )

    /**
     * Restores the retry budget that the timeout and 401 paths consume.
     */
    fun resetTries()

}
