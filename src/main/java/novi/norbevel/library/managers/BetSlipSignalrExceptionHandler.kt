/*
 * Turns SignalR bet slip failures into bet slip callbacks. handleException takes a JsonObject from
 * a successful Result and wraps its text as a Fuel body. It first decodes that body as a
 * BetSlipSignalrResponse to read the status code. For 401, 404 and 400 it decodes the same body
 * again as a BetSlipSignalrErrorResponse, and the error then either triggers a bet slip update or
 * is shown. Other codes go to the inherited handler. Both decodes go through deserialize, which
 * uses whichever deserializer is configured.
 */
package novi.norbevel.library.managers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.requests.DefaultBody
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.http_exceptions.DefaultSignalrExceptionHandler
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.signalr.io.SignalRRequest
import novi.norbevel.library.signalr.responses.BetSlipSignalrErrorResponse
import novi.norbevel.library.sportsbook.internal.models.events.AnonymousPlayer
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorMessage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSignalrResponse
import novi.norbevel.library.sportsbook.internal.models.events.NotFoundError
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson

class BetSlipSignalrExceptionHandler(
    private val deserializer: DeserializeConformer,
    private val updateBetSlipCallBack: (NoviRequest?) -> Unit,
    private val displayBetSlipError: (BetSlipErrorMessage) -> Unit
) : DefaultSignalrExceptionHandler() {



    override fun handleException(signalrRequest: SignalRRequest, result: Any?) {
        // Anything other than a successful Result holding a JsonObject leaves httpBody null, so
        // handling stops below without reaching the inherited handler.
        val httpBody = ((result as? Result<*>)?.getOrNull() as? JsonObject)?.takeUnless { it.isJsonNull }?.let {
            DefaultBody({ ByteArrayInputStream(it.toString().toByteArray(Charsets.UTF_8)) })

        }
        if (httpBody == null) {
            return
        }
        // A body that fails to decode as a BetSlipSignalrResponse also ends handling without any
        // callback.
        val betSlipResponse = deserialize<BetSlipSignalrResponse>(httpBody).getOrNull() ?: return

        // For example, a statusCode of 404 goes to handleExceptionBody, while 500 goes to the
        // inherited handler with the original result.
        when (betSlipResponse.statusCode) {
            HttpStatusCode.UNAUTHORIZED.value,
            HttpStatusCode.NOTFOUND.value,
            HttpStatusCode.BADREQUEST.value -> handleExceptionBody(httpBody)
            else -> {
                super.handleException(signalrRequest, result)
            }
        }
    }

    private fun handleExceptionBody(httpBody: DefaultBody?) {
        if (httpBody == null) {
            return
        }
        val betSlipErrorResponse = deserialize<BetSlipSignalrErrorResponse>(httpBody).getOrNull()
        // NotFoundError or AnonymousPlayer ask for a bet slip update with a null request, since no
        // NoviRequest is available here. Any other non-null body is displayed, and a failed decode
        // or a null body does nothing.
        when (betSlipErrorResponse?.body) {
            is NotFoundError, is AnonymousPlayer -> updateBetSlipCallBack(null)
            else -> betSlipErrorResponse?.body?.let {
                displayBetSlipError(it)
            }
        }

    }

    // Decodes the body with whichever deserializer is configured, wrapping failures in the result.
    private inline fun <reified T> deserialize(body: Body): Result<T> =
        when (deserializer.type) {
            DeserializeConformer.Type.DeserializeJson -> try {
                Result.success(
                    DeserializeJson.json.decodeFromString<T>(String(body.toByteArray(), Charsets.UTF_8))
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
            DeserializeConformer.Type.DeserializeGson -> try {
                // The Gson path streams a copy of the body bytes; T::class.java loses generic type
                // arguments, so T should be a plain class.
                val reader = InputStreamReader(ByteArrayInputStream(body.toByteArray()), StandardCharsets.UTF_8)
                Result.success(deserializer.deserializeGson.gson.fromJson(reader, T::class.java))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
