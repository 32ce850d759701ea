/*
 * Gives integer values to named statuses. These handlers compare only UNAUTHORIZED,
 * LOCATIONNOTFOUND, MARKETVIEWNOTFOUND and SERVERUNKNOWNERROR against Response.statusCode.
 */
package novi.norbevel.library.http_exceptions

enum class HttpStatusCode(val value: Int) {
    UNAUTHORIZED(401),
    BADREQUEST(400),
    NOTFOUND(404),
    SUCCESS(200),
    INTERNALSERVERERROR(500),
    FORBIDDEN(403),
    SERVERUNKNOWNERROR(520),
    LOCATIONNOTFOUND(621),
    MARKETVIEWNOTFOUND(622)
}
