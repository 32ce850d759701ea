/*
 * Exception adding a numeric code, an optional method name and a description to the message and
 * cause.
 */
package novi.norbevel.library.sportsbook

data class NoviException(
    val code: Int,
    override val message: String?,
    val method: String? = null,
    override val cause: Throwable? = null,
    val description: String? = null
) : Exception(message, cause)
