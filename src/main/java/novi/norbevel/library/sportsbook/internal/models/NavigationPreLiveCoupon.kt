/*
 * Carries a pre-live coupon's group id, path, caption and image id, each of which may be null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NavigationPreLiveCoupon(
    @JvmField val marketViewGroupId: Int?,
    @JvmField val path: String?,
    @JvmField val caption: String?,
    @JvmField val imageId: Int?
)
