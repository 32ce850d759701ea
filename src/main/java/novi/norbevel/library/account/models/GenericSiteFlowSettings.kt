package novi.norbevel.library.account.models

/**
 * Only depositRegFlow is non-nullable; checkAge and ixrerexRegFlow need null checks before use.
 */
data class GenericSiteFlowSettings(
    val checkAge: Boolean?,
    val ixrerexRegFlow: Boolean?,
    val depositRegFlow: Boolean
)
