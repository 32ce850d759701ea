/*
 * Fetches the currency configuration with a GET that needs no session, passing a fixed domain and
 * the caller's language as query parameters.
 */
package novi.norbevel.library.sportsbook.request.currency

import java.util.Locale

import novi.norbevel.library.NoviRequest

internal class CurrencyConfigRequest(lang: String) : NoviRequest() {
    /**
     * Lowercasing with Locale.ROOT does not depend on the device locale and gives "mx".
     */
    private val domain = "MX".lowercase(Locale.ROOT)

    override var path = "nat/config/api/GetCurrencyConfig"

    override var queryParameter: Map<String, String>? = mutableMapOf("domain" to domain, "lang" to lang)

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
