/*
 * Carries a registration result: a required session plus nullable success flag and errors.
 */
package novi.norbevel.library.account.models

data class RegistrationResponse (
    val session: ServerUserModel,
    val success: Boolean?,
    val errors: Errors?
)
