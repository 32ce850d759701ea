/*
 * Pairs nullable field models for the phone code and mobile number.
 */
package novi.norbevel.library.account.models

data class UpdateMobileInfo(
    @JvmField val phoneCode: RegisterFieldModel?,
    @JvmField val mobileNumber: RegisterFieldModel?
)
