/*
 * Module-internal wrapper carrying a single cookie string, empty by default.
 */
package novi.norbevel.library.account.models

internal data class SessionCookieModel(val cookie: String = "")
