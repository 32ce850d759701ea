/*
 * Bundles betting timeout, self exclusion and close-account options; each is nullable and defaults
 * to null.
 */
package novi.norbevel.library.account.models

data class UserAccountManagementModel(
        val bettingTimeout: UserAccountManagementOptionModel? = null,
        val selfExclusion: UserAccountManagementOptionModel? = null,
        val closeAccount: UserAccountManagementCloseAccountModel? = null
)
