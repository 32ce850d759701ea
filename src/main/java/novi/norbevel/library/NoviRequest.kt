/*
 * Describes an HTTP call that subclasses configure by overriding path, method, body, query and
 * header maps and flags. getDefaultHeadersFor builds the shared header set for a URL, and
 * defaultUrlParams builds the shared query values. Both read singleton storages each time they
 * run, so they reflect the language, session and odds state at call time rather than at
 * construction.
 */
package novi.norbevel.library

import java.util.TimeZone

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.storage.NoviLanguageStorage

abstract class NoviRequest{

    enum class Method {
        GET, POST
    }

    open var path: String = ""
    abstract var method: Method
    open var body: String? = null
    open var queryParameter: Map<String, String>? = null
    open var header: Map<String, String>? = null
    open var sessionLess: Boolean = false
    open var lockService: Boolean = false

    /**
     * Captured from ConnectionManagerStorage when the request is constructed, so a later change to
     * the shared base URL does not affect requests already built.
     */
    open val baseUrl = ConnectionManagerStorage.shared.baseUrl
    open var convertingPascalToCamel: Boolean = true

    /**
     * Each gateway header takes its value from ConnectionStorage.headers, or the literal beside it
     * when the key is absent. Language prefers NoviLanguageStorage, then defaultLocal. Odds
     * representation falls back to "1" when no current odd type is set.
     */
    fun getDefaultHeadersFor(url: String): Map<String, String> {
        return mutableMapOf(
            "Content-Type"      to "application/json",
            "Sportsbook"        to "1.0",
            "User-agent"        to "Sportsbook/${ConnectionManagerStorage.shared.version}, ${System.getProperty("http.agent")}",
            "Platform"          to "Android",
            "Accept-Host"       to ConnectionManagerStorage.shared.acceptHostage,
            RequestHeaders.ApplicationName.value     to ConnectionStorage.headers.getOrDefault(RequestHeaders.ApplicationName.value, "NoviMX"),
            RequestHeaders.DomainKey.value           to ConnectionStorage.headers.getOrDefault(RequestHeaders.DomainKey.value, "_MX"),
            RequestHeaders.CmsKey.value              to ConnectionStorage.headers.getOrDefault(RequestHeaders.CmsKey.value, "_MX"),
            RequestHeaders.CountrySysname.value      to ConnectionStorage.headers.getOrDefault(RequestHeaders.CountrySysname.value, "MX"),
            RequestHeaders.CurrencySysname.value     to ConnectionStorage.headers.getOrDefault(RequestHeaders.CurrencySysname.value, "MXN"),
            RequestHeaders.LanguageSysname.value     to (NoviLanguageStorage.shared.language ?: ConnectionManagerStorage.shared.defaultLocal),
            RequestHeaders.Channel.value             to ConnectionStorage.headers.getOrDefault(RequestHeaders.Channel.value, "AndroidMobile"),
            RequestHeaders.StateSysname.value        to ConnectionStorage.headers.getOrDefault(RequestHeaders.StateSysname.value, ""),
            RequestHeaders.OddsRepresentation.value  to (NoviAccountStorage.shared.currentOdd?.oddTypeEnum?.serverValue?.toString() ?: "1"),
            "x-gw-client-timezone" to (TimeZone.getDefault().id ?: ""),
            "temp-usenew" to "true"
        ).apply {
            // The Cookie header is added only when ConnectionStorage returns cookies for this url;
            // otherwise the map has no Cookie key.
            ConnectionStorage.getCookiesFor(url)?.let {
                put(RequestHeaders.Cookie.value, it)
            }
        }
    }

    /**
     * Rebuilt on every read. lang prefers the stored language, then the languageSysname entry in
     * ConnectionStorage.headers, then defaultLocal; the other three values come from the user
     * session and the current odd.
     */
    val defaultUrlParams: HashMap<String, String>
        get() {
            return mutableMapOf(
                "lang"      to (NoviLanguageStorage.shared.language ?: ConnectionStorage.headers.getOrDefault("languageSysname", ConnectionManagerStorage.shared.defaultLocal)) as String,
                "usrGrp"    to NoviAccountStorage.shared.userSession?.userGroup,
                "timeZ"     to NoviAccountStorage.shared.userSession?.timeZone,
                "oddsR"     to NoviAccountStorage.shared.currentOdd?.oddTypeEnum?.serverValue
            ) as HashMap<String, String>
        }

}
