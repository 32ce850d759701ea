/*
 * Carries the outcome of submitting verification codes: mobile and email flags, overall success
 * and errors, each nullable.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.Errors

data class SubmitVerificationCodesResponse(
    @JvmField val mobileVerification: Boolean?,
    @JvmField val emailVerification: Boolean?,
    @JvmField val success: Boolean?,
    @JvmField val errors: Errors?
)
