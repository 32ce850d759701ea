/*
 * Extends the default HTTP handler so that a 520 response becomes a sportsbook-maintenance error.
 * It then stops there, without the default timeout or 401 retry logic. Every other response goes
 * through the inherited handleException unchanged, and so shares that handler's retry counter.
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
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.utils.Utils
import novi.norbevel.library.streamErrors

class SportsbookMaintenanceExceptionHandler: DefaultHttpExceptionHandler() {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun handleException(
        service: Service,
        data: Response?,
        noviRequest: NoviRequest?,
        request: Request,
        body: String,
        gson: Gson,
        callBackResponse: SingleEmitter<Pair<Body,
            Response>>,
        responseError: FuelError?
    ) {
        // This test comes before any timeout check, so a 520 response is never retried. The error
        // goes to the caller and to streamErrors, and is logged.
        if (data?.statusCode == HttpStatusCode.SERVERUNKNOWNERROR.value) {
            val exception = NoviException(ExceptionsCode.SPORTSBOOKMAINTENANCE.code, "Page maintenance")
            callBackResponse.onError(exception)
            streamErrors.onNext(Notification.createOnNext(exception))
            Utils.logNetwork(
                "Service Error",
                data,
                data.statusCode,
                noviRequest,
                responseError,
                LogType.Warning,
                LogReason.Network
            )
            return
        }
        // Any other status, including a timeout with no response, is handled by the default logic.
        super.handleException(service, data, noviRequest, request, body, gson, callBackResponse, responseError)
    }
}
