/*
 * Wraps the password reset fields in one nullable value, null by default.
 */
package novi.norbevel.library.account.models

data class ResetPasswordModel(val fields: ResetPasswordFieldModel? = null)
