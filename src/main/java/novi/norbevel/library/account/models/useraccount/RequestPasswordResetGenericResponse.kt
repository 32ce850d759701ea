/*
 * Result of a password-reset request step: nullable success flag and errors.
 */
package novi.norbevel.library.account.models.useraccount

import novi.norbevel.library.account.models.Errors

data class RequestPasswordResetGenericResponse(@JvmField val success: Boolean?, @JvmField val errors: Errors?)
