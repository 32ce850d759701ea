/*
 * Turns a response whose status equals HttpStatusCode.SERVERUNKNOWNERROR into a casino-maintenance
 * NoviException and reports it three ways. It goes to the pending Single as its error, to the
 * shared streamErrors as an item, and to the network log as a warning. Any other status is passed
 * unchanged to DefaultHttpExceptionHandler. The class is open so subclasses such as
 * CasinoBannedExceptionHandler can check their own case first and then delegate here.
 */
package novi.norbevel.library.http_exceptions

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType

import io.reactivex.Notification
import io.reactivex.SingleEmitter

import java.io.IOException

import kotlin.Pair

import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.utils.Utils
import novi.norbevel.library.streamErrors

open class CasinoMaintenanceExceptionHandler :
    DefaultHttpExceptionHandler() {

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
        // A null response makes this safe-call comparison false. So data!! below only runs with a
        // non-null response.
        if (data?.statusCode == HttpStatusCode.SERVERUNKNOWNERROR.value) {
            val e = NoviException(
                ExceptionsCode.CASINOPAGEMAINTENANCE.code,
                "Casino page maintenance"
            )
            callBackResponse.onError(e)
            // streamErrors carries Notification values, so the exception is wrapped as an onNext
            // notification.
            streamErrors.onNext(Notification.createOnNext(e))
            Utils.logNetwork(
                "Service Error",
                data!!,
                data.statusCode,
                noviRequest,
                responseError,
                LogType.Warning,
                LogReason.Network
            )
            // Returning here keeps the parent handler from processing the same response a second
            // time.
            return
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
}
