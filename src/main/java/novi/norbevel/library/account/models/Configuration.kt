/*
 * Groups page, navigation, history, user-validation and site-flow settings into one value. Only
 * liveChatUrl and affiliateExpirationDate may be null.
 */
package novi.norbevel.library.account.models

data class Configuration(
        val infoPages: InfoPageConfig,
        val accountPages: AccountPageConfig,
        val navigationLinks: NavigationLinksConfig,
        val liveChatUrl: String?,
        val affiliateExpirationDate: Int?,
        val accountHistory: AccountHistoryConfig,
        val userValidationAppSettings: AccountUserValidationAppSettingsConfig,
        val genericSiteFlowsSettings: GenericSiteFlowSettings,
)
