package novi.norbevel.library.account.models

/**
 * Password reset model
 *
 */
data class UserResetPasswordModel(
    val success: Boolean? = false,
    val message: String? = "",
    val oldPassword: String? = "",
    val newPassword: String? = "",
    val repeatPassword: String? = "",
)
