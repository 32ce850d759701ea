/*
 * Gives each request header its wire name. NoviRequest uses these names as map keys when it builds
 * default headers and looks up stored values in ConnectionStorage.headers.
 */
package novi.norbevel.library

import novi.norbevel.library.sportsbook.SportBookStorage

enum class RequestHeaders(val value: String) {
    ApplicationName             ("x-gw-application-name"),
    DomainKey                   ("x-gw-domain-key"),
    CmsKey                      ("x-gw-cms-key"),
    CountrySysname              ("x-gw-country-sysname"),
    CurrencySysname             ("x-gw-currency-sysname"),
    Channel                     ("x-gw-channel"),
    StateSysname                ("x-gw-state-sysname"),
    LanguageSysname             ("x-gw-language-sysname"),
    OddsRepresentation          ("x-gw-odds-representation"),
    Cookie                      ("Cookie"),
    /**
     * SrvId takes its name from SportBookStorage.srvId once, when the enum is first initialized,
     * so later changes to that value are not seen here.
     */
    SrvId                       (SportBookStorage.srvId)
}
