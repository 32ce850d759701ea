/*
 * Runs the supplied dismiss callback for an HTTP 403 response whose body parses to a
 * BannedFromCasinoError with errorCode "CasinoBanned". Every other response falls through to
 * CasinoMaintenanceExceptionHandler and then to the default handling. This includes a 403 whose
 * body can't be parsed or carries another code.
 */
package novi.norbevel.library.http_exceptions

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.SingleEmitter

import java.io.IOException

import kotlin.Pair

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.casino.models.BannedFromCasinoError
import novi.norbevel.library.sportsbook.utils.DeserializeGson

class CasinoBannedExceptionHandler(
    private val dismissCasinoCallback: () -> Unit
) :
    CasinoMaintenanceExceptionHandler() {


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
        if (data?.statusCode == HttpStatusCode.FORBIDDEN.value) {
            // If Gson can't parse the body, this yields null. The code check below then fails and
            // handling passes to the parent.
            val serviceError: BannedFromCasinoError? = try {
                DeserializeGson().gson.fromJson(body, BannedFromCasinoError::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (serviceError?.errorCode == BANNED_FROM_CASINO) {
                dismissCasinoCallback.invoke()
                // Returning here means callBackResponse gets neither onSuccess nor onError. The
                // callback is the only reaction to a ban.
                return
            }
        }
        super.handleException(
            service,
            data,
            noviRequest,
            request,
            body,
            gson,
            callBackResponse,
            responseError
        )
    }


    companion object {
        /**
         * Compared against the errorCode parsed from a 403 body.
         */
        const val BANNED_FROM_CASINO = "CasinoBanned"
    }
}
