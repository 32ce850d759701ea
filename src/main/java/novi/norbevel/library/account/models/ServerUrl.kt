/*
 * Base URL paired with an optional cookie defaulting to null.
 */
package novi.norbevel.library.account.models

data class ServerUrl(
    val baseUrl: String,
    val cookie: String? = null
)
