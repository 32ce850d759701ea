/*
 * Wraps the single nullable field model describing the email input.
 */
package novi.norbevel.library.account.models

data class UpdateEmailInfo(@JvmField val email: RegisterFieldModel?)
