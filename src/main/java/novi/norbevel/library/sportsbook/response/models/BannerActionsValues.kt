/*
 * Holds one action's name and link; as a data class, equal values compare equal.
 */
package novi.norbevel.library.sportsbook.response.models

data class BannerActionsValues(
        @JvmField val actionName: String?,
        @JvmField val actionLink: String?
)
