/*
 * Groups account profile strings, two reality-check intervals and seven nullable nested models in
 * one data class.
 */
package novi.norbevel.library.account.models

/**
 * Scalars default to empty or zero, but the nested models have no defaults, so every caller must
 * pass all seven, even as null.
 */
data class AccountDetailsModel(
    val username: String? = "",
    val securityQuestion: String? = "",
    val gender: String? = "",
    val title: String? = "",
    val country: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    var language: String? = "",
    val city: String? = "",
    val birthDate: String? = "",
    val address: String? = "",
    val streetNumber: String? = "",
    val email: String? = "",
    val postCode: String? = "",
    val phone: String? = "",
    var realityCheckInterval: Int? = 0,
    var mtRealityCheckInterval: Int? = 0,
    val changeLanguageModel: ChangeLanguageModel?,
    val accountManagementOptions: AccountManagementOptions?,
    val limitsWrapperModel: LimitsWrapperModel?,
    val contactSettingsWrapperModel: ContactSettingsWrapperModel?,
    val gdprSettingsWrapperModel: GdprSettingsWrapperModel?,
    val withdrawSettingsWrapperModel: WithdrawSettingsWrapperModel?,
    val personalInfo: PersonalInfo?
)
