/*
 * Groups the two nullable fields of a password reset, both null by default.
 */
package novi.norbevel.library.account.models

data class ResetPasswordFieldModel(
    val password: RegisterFieldModel? = null,
    val passwordResetToken: RegisterFieldModel? = null
)
