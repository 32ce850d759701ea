/*
 * Throwable pairing an optional HTTP status code with its message.
 */
package novi.norbevel.library.sportsbook

data class HttpException(
    val code: Int?,
    override val message: String?
) : Throwable(message)
