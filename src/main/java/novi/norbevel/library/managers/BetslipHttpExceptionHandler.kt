/*
 * Routes failed bet slip HTTP responses to bet slip callbacks. Status 404 always asks for a bet
 * slip update for the request. For 401 and 400 the body is decoded as a BetSlipErrorMessage, and
 * the error then either requests an update or is displayed. Every other status, a null response or
 * an undecodable body goes to the inherited handler.
 */
package novi.norbevel.library.managers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import java.io.IOException
import kotlin.Pair
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.http_exceptions.DefaultHttpExceptionHandler
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.sportsbook.internal.models.events.AnonymousPlayer
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorMessage
import novi.norbevel.library.sportsbook.internal.models.events.NotFoundError
import novi.norbevel.library.sportsbook.utils.DeserializeJson

class BetslipHttpExceptionHandler(
    private val updateBetSlipCallBack: (NoviRequest?) -> Unit,
    private val displayBetSlipError: (BetSlipErrorMessage) -> Unit
) : DefaultHttpExceptionHandler() {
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
        // A null data fails all three comparisons, so it reaches the else branch; inside this
        // branch data is known to be non-null.
        when {
            data?.statusCode == HttpStatusCode.UNAUTHORIZED.value ||
                    data?.statusCode == HttpStatusCode.NOTFOUND.value ||
                    data?.statusCode == HttpStatusCode.BADREQUEST.value -> {

                // A 404 returns before the body is read, so its content never affects the outcome.
                if (data.statusCode == HttpStatusCode.NOTFOUND.value) {
                    updateBetSlipCallBack(noviRequest)
                    return
                }
                // For 401 and 400 the body must decode as BetSlipErrorMessage; a body that does
                // not goes to the default handling instead.
                val httpError = try {
                    DeserializeJson.json.decodeFromString<BetSlipErrorMessage>(body)
                } catch (e: Exception) {
                    return super.handleException(
                        service, data, noviRequest, request, body, gson, callBackResponse, responseError
                    )
                }
                // NotFoundError and AnonymousPlayer pass the original request to the update
                // callback, whereas the SignalR handler passes null. For example, a 401 body that
                // decodes to AnonymousPlayer updates the bet slip instead of showing an error.
                when (httpError) {
                    is NotFoundError, is AnonymousPlayer -> updateBetSlipCallBack(noviRequest)
                    else -> displayBetSlipError(httpError)

                }
            }

            else -> super.handleException(
                service, data, noviRequest, request, body, gson, callBackResponse, responseError
            )
        }
    }

}
