/*
 * Carries a user's account profile. Strings default to empty and realityCheckInterval to zero, so
 * a default instance has null only in personalInfo. Every field stays nullable, so callers can
 * still pass null explicitly.
 */
package novi.norbevel.library.account.models

data class UserAccountModel(
    val username: String? = "",
    val securityQuestion: String? = "",
    val gender: String? = "",
    val title: String? = "",
    val country: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val language: String? = "",
    val city: String? = "",
    val birthDate: String? = "",
    val address: String? = "",
    val streetNumber: String? = "",
    val email: String? = "",
    val postCode: String? = "",
    val phone: String? = "",
    val realityCheckInterval: Int? = 0,
    val personalInfo: PersonalInfo? = null

)
