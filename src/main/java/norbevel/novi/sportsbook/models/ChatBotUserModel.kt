/*
 * Carries the user, language, server and VIP details passed to a chat bot, with deploymentId
 * falling back to a fixed string.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.models.VipType

/**
 * A data class, so instances with equal fields compare equal.
 */
data class ChatBotUserModel(
    @JvmField val email: String?,
    @JvmField val username: String?,
    @JvmField val application: String?,
    @JvmField val lang: String?,
    @JvmField val domainKey: String?,
    @JvmField val serverIdentifier: String?,
    @JvmField val vipType: VipType?,
    @JvmField val isUserAutheticated: Boolean?,
    @JvmField val deploymentId: String? = "YOUR_DEPLOYMENT_ID"
)
