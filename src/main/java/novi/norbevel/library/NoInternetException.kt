/*
 * Internal checked exception with the fixed message NO_INTERNET; the method string is kept
 * private.
 */
package novi.norbevel.library

internal data class NoInternetException(private val method: String) : Exception("NO_INTERNET")
