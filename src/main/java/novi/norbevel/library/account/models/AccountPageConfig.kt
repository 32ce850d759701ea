/*
 * Holds four nullable account page strings; none has a default, so all must be passed.
 */
package novi.norbevel.library.account.models

public data class AccountPageConfig(
    val deposit: String?,
    val withdraw: String?,
    val kycVerification: String?,
    val welcomeBonus: String?
)
