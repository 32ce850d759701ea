/*
 * Immutable button record with id, caption, action link and action name, each of which may be
 * null.
 */
package novi.norbevel.library.casino.response

data class ActionButtonNative(
    val id: Int?,
    val caption: String?,
    val actionLink: String?,
    val actionName: String?,
)
