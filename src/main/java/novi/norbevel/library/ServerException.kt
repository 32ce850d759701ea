/*
 * Wraps a failed call as an Exception carrying a status code, URL and reason, with the reason as
 * its message.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.Response

data class ServerException(val code: Int, val url: String?, val reason: String?) : Exception(reason) {
    constructor(response: Response) : this(response.statusCode, response.url.toExternalForm(), response.responseMessage)
    /**
     * Both secondary forms set code 9000 and store the method name in url.
     */
    constructor(method: String, exception: Throwable?) : this(9000, method, exception?.message)
    constructor(method: String, reason: String?) : this(9000, method, reason)
}
