/*
 * Describes one coupon league entry with its region, market groups and selection state, and
 * derives display resources from that state. Caption, region image, sub-items and related leagues
 * are var, so they can change after construction.
 */
package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

data class CouponLeagueModel(
    @JvmField val marketViewGroupId: Int? = null,
    @JvmField var caption: String? = null,
    @JvmField val regionId: Int? = null,
    @JvmField val regionCaption: String? = null,
    @JvmField var regionImageId: Int? = null,
    @JvmField val isInSelection: Boolean = false,
    @JvmField val isPopular: Boolean? = false,
    @JvmField var subItems: List<CouponMarketViews>? = null,
    @JvmField var relatedLeagues: List<CouponMenuItemModel>? = null,
    @JvmField val marketViewGroupSysName: String? = null,
    @JvmField val displayType: Int? = null,
    @JvmField val nbaImageResource: Int? = null
) {
    /**
     * Computed once at construction from the immutable isInSelection flag, as is imgMultiple
     * below.
     */
    val cardBackGroundColor = if (!isInSelection) R.color.prelive_top_game else R.color.colorPetrolBrightOpacity
    val imgMultiple = if (!isInSelection) R.drawable.ic_vector_close_league else R.drawable.ic_group_prelive_tick
    /**
     * Read on each access, so it follows later regionImageId changes; a null id is sent as 0.
     */
    val imageUrl get() = SportsUtils.getImageUrl(regionImageId ?: 0)
}
