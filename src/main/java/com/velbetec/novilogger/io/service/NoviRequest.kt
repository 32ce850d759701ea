/*
 * Base description of an HTTP request. Subclasses supply the path, the method and an optional
 * query, header and body. Helpers build the default header and URL parameter maps from the shared
 * connection settings.
 */
package com.velbetec.novilogger.io.service

abstract class NoviRequest {
    open var path: String = ""
    /**
     * This initializer reads the shared storage when each request is constructed, so baseUrl must
     * already be assigned by then.
     */
    open var baseUrl: String = LoggerConnectionManagerStorage.shared.baseUrl
    open var queryParameter: MutableMap<String, String>? = null
    open var header: MutableMap<String, String>? = null
    open var body: String? = null

    fun getDefaultHeaders(): MutableMap<String, String> {
        // A null token still yields an Authorization header, with an empty value.
        val token = LoggerConnectionManagerStorage.shared.token
        return mutableMapOf(
            "Content-Type" to "application/json"
            , "Sportsbook" to LoggerConnectionManagerStorage.shared.version
            , "User-agent" to "Sportsbook/${LoggerConnectionManagerStorage.shared.version}, ${System.getProperty("http.agent")}"
            , "Platform" to "Android"
            , "Accept-Host" to LoggerConnectionManagerStorage.shared.acceptHost
            , "Cookie" to "ASP.NET_SessionId=${Utils.uuid}"
            , "Application-Name" to "Acme"
            , "Domain-Key" to ""
            , "CMS-Key" to ""
            , "Country-Sysname" to "MT"
            , "Currency-Sysname" to "EUR"
            , "Channel" to "AndroidMobile"
            , "Authorization" to (token ?: "")
        )
    }

    /**
     * mutableMapOf returns a LinkedHashMap, which is a HashMap subclass, so the cast succeeds and
     * the insertion order is kept.
     */
    fun getDefaultUrlParams(): HashMap<String, String> = mutableMapOf(
        "lang" to LoggerConnectionManagerStorage.shared.lang
        , "oddsR" to LoggerConnectionManagerStorage.shared.oddsR
    ) as HashMap<String, String>

    abstract var method: Method

    enum class Method {
        GET, POST
    }
}
