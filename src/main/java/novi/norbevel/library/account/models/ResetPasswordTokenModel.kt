/*
 * Wraps the reset token fields in one nullable value, null by default.
 */
package novi.norbevel.library.account.models

data class ResetPasswordTokenModel(val fields: ResetPasswordTokenFieldModel? = null)
