/*
 * Holds an optional error code and message, and both stay null when omitted.
 */
package novi.norbevel.library.casino.models

data class BannedFromCasinoError(
    val errorCode: String? = null,
    val message: String? = null
)
