/*
 * Mutable home and casino warning flags, both on by default, plus a cached model.
 */
package novi.norbevel.library.account.models

data class CmsWarning(
        var waringEnabledForHome: Boolean = true,
        var waringEnabledForCasino: Boolean = true,
        var cachedCmsWarning: CmsWarningModel? = null
)
