/*
 * Holds nullable strings that describe the request context, such as language, domain, country and
 * currency sysnames.
 */
package novi.norbevel.library.account.models

data class HeadersResponse(
    val channel: String?,
    val languageSysname: String?,
    val applicationName: String?,
    val domainKey: String?,
    val cmsKey: String?,
    val countrySysname: String?,
    val stateSysname: String?,
    val currencySysname: String?
)
