/*
 * Builds one network log entry from a request, its response and an optional error, then passes it
 * to the library logger. Duration, status code and body text each fall back in turn, so a missing
 * response or error still produces an entry. Email, server IP and version are read from the shared
 * storage objects at call time.
 */
package novi.norbevel.library.sportsbook.utils

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.utils.NoviTimeLogger
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.toMutableCollection
import kotlin.random.Random

object Utils {

    fun logNetwork(
        tag: String,
        data: Response?,
        statusCode: Int,
        noviRequest: NoviRequest?,
        error: FuelError? = null,
        logType: LogType,
        logReason: LogReason,
        logBodyData: ByteArray? = null
    ) {

        // If no logger is configured, nothing is computed or logged.
        val logger: NoviLogger = NoviLibrary.logger ?: return

        // Each missing header counts as 0, so diff stays 0 only when both are missing or they are
        // equal.
        var diff = (data?.headers?.get("X-Android-Received-Millis")?.firstOrNull()?.toLong()
                ?: 0L) - (data?.headers?.get("X-Android-Sent-Millis")?.firstOrNull()?.toLong()
                ?: 0L)
        if (diff == 0L) {
            // A null request hashes to 0 here, so the lookup still runs.
            diff = NoviTimeLogger.fetch(noviRequest.hashCode()) ?: 0
        }

        val bodyData = String(logBodyData ?: data?.body()?.toByteArray()?.clone() ?: byteArrayOf(), Charsets.UTF_8)
        // Joins the digits of the error message into one number, e.g. "HTTP 404 Not Found" gives
        // 404. No digits, or too many for an Int, gives null.
        val code = error?.message?.filter { it.isDigit() }?.toIntOrNull()

        logger.network(
            id = Random.nextInt().toString(),
            tag = tag,
            description = data?.responseMessage ?: "",
            url = "${noviRequest?.baseUrl}${noviRequest?.path}",
            time = System.currentTimeMillis(),
            duration = diff,
            responseCode = data?.statusCode ?: code ?: 999,
            reponseheaders = data?.headers ?: mutableMapOf(),
            errorResponse = error?.message,
            email = NoviAccountStorage.shared.userSession?.userEmail,
            codeVersion = ConnectionManagerStorage.shared.version,
            serverIP = NoviAccountStorage.shared.serverIPHidden ?: "",
            logType = logType,
            logReason = logReason,
            responseMessage = bodyData,
            requestMethod = noviRequest?.method.toString(),
            requestHeaders = noviRequest?.header?.toMutableCollection() ?: mutableMapOf(),
            requestBody = String((noviRequest?.body ?: "").toByteArray().clone(), Charsets.UTF_8)
        )
    }
}
