/*
 * Reports a KYC submission with a success flag and errors.
 */
package novi.norbevel.library.account.models

data class KycSubmitResponse(
    @JvmField val success: Boolean?,
    @JvmField val errors: Errors?
)
