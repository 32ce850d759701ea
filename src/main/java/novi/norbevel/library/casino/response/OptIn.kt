/*
 * Immutable opt-in data made of a URL and a numeric status, both nullable.
 */
package novi.norbevel.library.casino.response

data class OptIn(
    val optInUrl: String?,
    val optInStatus: Int?
)
