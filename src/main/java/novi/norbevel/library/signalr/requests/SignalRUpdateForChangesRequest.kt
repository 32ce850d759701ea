/*
 * Builds the SignalR payload that asks the server to update a bet slip for changes. The request
 * always targets ExecuteSafe. getBody assembles a JSON object with a type tag, the numeric slip id
 * and a nested parameters object. Parameter values are read from ConnectionStorage.headers and
 * NoviAccountStorage.shared each time getBody runs, with fixed fallbacks. The body therefore
 * reflects whatever headers and session exist when it is built.
 */
package novi.norbevel.library.signalr.requests

import com.google.gson.JsonObject

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.signalr.io.SignalRRequest

class SignalRUpdateForChangesRequest(
    private val betslipId: String
): SignalRRequest() {
    
    override val method: SignalRRequestMethods
        get() = SignalRRequestMethods.ExecuteSafe
    
    override fun getBody(): JsonObject {
        val result = JsonObject()
        result.addProperty(
            "\$type",
            "Betslip.UpdateForChanges"
        )
        // Sent as a JSON number, so betslipId must parse as a Long: "123" becomes 123, while "abc"
        // makes toLong throw NumberFormatException.
        result.addProperty(
            "betslipId",
            betslipId.toLong()
        )
        result.add(
            "parameters",
            JsonObject()
                .apply {
                    // Header values use getOrDefault, so a missing key sends the literal fallback;
                    // for example, no country header gives "GR".
                    addProperty(
                        "countrySysname",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.CountrySysname.value, "GR")
                    )
                    addProperty(
                        "currencySysname",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.CurrencySysname.value, "EUR")
                    )
                    // Without a user session the language is sent as an empty string, and the same
                    // value is repeated under LanguageSysname below.
                    addProperty(
                        "acceptLanguageSysname",
                        NoviAccountStorage.shared.userSession?.language ?: ""
                    )
                    // Sends "1" when the current odd, its type or its server value is null;
                    // otherwise the server value is sent as a string.
                    addProperty(
                        "oddsRepresentation",
                        NoviAccountStorage.shared.currentOdd?.oddTypeEnum?.serverValue?.toString()
                            ?: "1"
                    )
                    addProperty(
                        "Channel",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.Channel.value, "AndroidMobile")
                    )
                    addProperty(
                        "ApplicationName",
                        ConnectionStorage.headers.getOrDefault(
                            RequestHeaders.ApplicationName.value,
                            "Novi"
                        )
                    )
                    addProperty(
                        "StateSysname",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.StateSysname.value, "")
                    )
                    addProperty(
                        "DomainKey",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.DomainKey.value, "_GR")
                    )
                    addProperty(
                        "CmsKey",
                        ConnectionStorage.headers.getOrDefault(RequestHeaders.CmsKey.value, "_GR")
                    )
                    addProperty(
                        "LanguageSysname",
                        NoviAccountStorage.shared.userSession?.language ?: ""
                    )
                }
        )
        return result
    }
}
