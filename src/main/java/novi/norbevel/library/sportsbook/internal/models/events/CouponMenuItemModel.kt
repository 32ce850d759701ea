/*
 * Models one node of a coupon menu tree, holding its group id, caption, optional region and image
 * data, and nested items in subItems and regionRelatedItems; outside code can only read the fields
 * that have private setters.
 */
package novi.norbevel.library.sportsbook.internal.models.events

class CouponMenuItemModel {
    var marketViewGroupId: Int = -1
    var caption: String = ""
    var path: String = ""
    var isPopular: Boolean? = null
        private set
    var marketViews: List<MarketView>? = null
        private set
    var displayType: Int? = null
        private set
    var regionId: Int? = null
        private set
    var regionCaption: String? = null
        private set
    var imageId: Int? = null
        private set
    val subItems: MutableList<CouponMenuItemModel> = mutableListOf()
    val regionRelatedItems: MutableList<CouponMenuItemModel> = mutableListOf()
    var marketViewGroupSysname: String? = null
        private set

    /**
     * Equality ignores path, isPopular, marketViews and displayType, so items that differ only
     * there compare equal; the two child lists are compared element by element through this same
     * method.
     */
    override fun equals(other: Any?): Boolean =
        if (other is CouponMenuItemModel) {
            this.marketViewGroupId == other.marketViewGroupId
                    && this.caption == other.caption
                    && this.regionId == other.regionId
                    && this.regionCaption == other.regionCaption
                    && this.imageId == other.imageId
                    && this.subItems == other.subItems
                    && this.regionRelatedItems == other.regionRelatedItems
                    && this.marketViewGroupSysname == other.marketViewGroupSysname
        } else {
            false
        }
}
