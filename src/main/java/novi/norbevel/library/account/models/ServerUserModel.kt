/*
 * Carries a user account as the server describes it: identity, session ids, funds, locale and time
 * zone, wallet and verification details, and feature and restriction flags. Most properties have
 * defaults, but sessionId, virtualSessionId, vipType and the other undefaulted ones must be passed
 * on every construction. Only funds and walletDetails can be reassigned.
 */
package novi.norbevel.library.account.models

/**
 * The generated equals, hashCode and copy cover every constructor property, including the mutable
 * funds and walletDetails, so reassigning either changes equality.
 */
data class ServerUserModel(
    val firstName: String = "",
    val email: String = "",
    val username: String = "",
    val profileId: Int = -1,
    val serverIp: String? = null,
    val freeBetAmountText: String? = "",
    var funds: Double = 0.0,
    val isAuthenticated: Boolean = false,
    val languageSysname: String = "",
    val currencySysname: String? = null,
    val currencySymbol: String? = null,
    val pendingWithdraws: Boolean? = false,
    val hasPromoCode: Boolean = false,
    val enablePredictionChallenge: Boolean = false,
    val oddsRepresentation: Int = -1,
    val userGroupSysname: String = "",
    val timeZone: String = "",
    val timeZoneOffset: String = "",
    val userTimeStampUnix: Long = 0,
    val countrySysname: String = "",
    val bettingGenericAppSettings: BettingAppSettingsModel? = null,
    val documentsVerification: DocumentVerification? = null,
    var walletDetails: ServerWalletDetails? = null,
    val checkUserStatusUrl: String? = "",
    val showInboxIndicator: Boolean? = false,
    val suspensionReason: String? = "",
    val betBuilderBetContextId: Int? = null,
    val showNoviboardSportsbook: Boolean? = false,
    val showGiftwheelSportsbook: Boolean? = false,
    val sessionId: String?,
    val virtualSessionId: Any?,
    val vipType: VipType?,
    val lastLogin: String?,
    val newTncsVersion: Boolean? = null,
    val depositLimitRestriction: Boolean?,
    val bannedFromCasino: Boolean?,
    val bannedFromPoker: Boolean?,
    val showNotificationWarning: Boolean? = false,
    val applicationName: String?,
    val domainKey: String?,
    val isVerificationDocumentRequired: Boolean?,
    val showAmlThresholdForm: Boolean?,
    val showAmlMediumRiskForm: Boolean?,
) {
    // A Double id is printed without its fractional part; anything else (or null) as is.
    fun getVirtualSessionIdUnwrapped(): String {
        // For example, 12345.0 becomes 12345L and prints "12345", and 12.7 truncates to "12"; a
        // null value yields "null" through Kotlin's nullable toString.
        return virtualSessionId
            .let { if (it is Double) it.toLong() else it }
            .let { it.toString() }
    }
}
