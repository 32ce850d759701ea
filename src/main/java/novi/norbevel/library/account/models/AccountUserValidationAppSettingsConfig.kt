package novi.norbevel.library.account.models

/**
 * Only ixrerex is nullable; lccp and requiredDocsRestriction must always be given.
 */
public data class AccountUserValidationAppSettingsConfig(
    val ixrerex: Boolean?,
    val lccp: Boolean,
    val requiredDocsRestriction: Boolean
)
