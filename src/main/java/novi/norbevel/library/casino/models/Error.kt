/*
 * Pairs two nullable messages, and a caller must supply both because neither has a default.
 */
package novi.norbevel.library.casino.models

data class Error(
    @JvmField val message: String?,
    @JvmField val internalMessage: String?
)
