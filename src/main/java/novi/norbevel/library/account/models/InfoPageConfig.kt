/*
 * Holds one nullable string for each informational page, such as terms, rules, privacy policy,
 * support and complaints.
 */
package novi.norbevel.library.account.models

data class InfoPageConfig(
    val info: String?,
    val aboutUs: String?,
    val termsAndConditions: String?,
    val promotionsTermsAndConditions: String?,
    val rules: String?,
    val responsibleGambling: String?,
    val support: String?,
    val kyc: String?,
    val privacyPolicy: String?,
    val complaints: String?,
    val sow: String?,
    val taxOnWinnings: String?
)
