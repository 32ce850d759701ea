/*
 * Groups the email, mobile number and phone code fields, each nullable and null by default.
 */
package novi.norbevel.library.account.models

data class ResetPasswordTokenFieldModel(
    val email: RegisterFieldModel? = null,
    val mobileNumber: RegisterFieldModel? = null,
    val phoneCode: RegisterFieldModel? = null
)
