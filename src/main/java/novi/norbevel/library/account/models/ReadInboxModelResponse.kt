/*
 * Wraps a nullable read flag for an inbox message, defaulting to false.
 */
package novi.norbevel.library.account.models

data class ReadInboxModelResponse(
    @JvmField val messageRead: Boolean? = false,
)
