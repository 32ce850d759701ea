/*
 * Pairs an API token with its API secret, both nullable.
 */
package novi.norbevel.library.account.models

/**
 * Both values default to null, so it can be built with either one alone.
 */
data class IxrerexTokens(
    val apiToken: String? = null,
    val apiSecret: String? = null
)
