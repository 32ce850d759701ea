/*
 * Password-reset result that may carry an auto-login token alongside nullable success and errors.
 */
package novi.norbevel.library.account.models.useraccount

import novi.norbevel.library.account.models.Errors

data class RequestPasswordResetPasswordResponse(
        @JvmField val success: Boolean?,
        @JvmField val autoLoginToken: String?,
        @JvmField val errors: Errors?
)
