package norbevel.novi.sportsbook.models.coupon

data class SearchCouponModel(
        val isInSeachMode:Boolean = false,
        val text:String?
) {
    // equality only considers the search mode, not the text
    override fun equals(other: Any?): Boolean {
        // Rejects null and other types before comparing.
        if(!(other is SearchCouponModel))
            return false
        return this.isInSeachMode == other.isInSeachMode
    }

    /**
     * Must use the same field as equals, so models differing only in text hash alike.
     */
    override fun hashCode(): Int {
        return this.isInSeachMode.hashCode()
    }
}
