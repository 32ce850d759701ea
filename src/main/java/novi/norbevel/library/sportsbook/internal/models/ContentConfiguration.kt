/*
 * Groups the page settings for content groups, live in-play, prelive, live schedule and coupon of
 * the day, plus a useNewFeed flag. Equality compares the five page settings but not useNewFeed,
 * which only the hash includes.
 */
package novi.norbevel.library.sportsbook.internal.models

data class ContentConfiguration (
    val contentGroups: ContentGroupConfiguration,
    val liveInPlay: LiveInPlayPageSettings,
    val prelive: PrelivePageSettings,
    val liveSchedule: LiveSchedulePageSettings,
    val couponOfTheDay: CouponOfTheDayPageSettings,
    val useNewFeed: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ContentConfiguration)
            return false

        // Configuration.equals depends on this, so two configurations that differ only in
        // useNewFeed are equal.
        return contentGroups == other.contentGroups &&
                liveInPlay == other.liveInPlay &&
                prelive == other.prelive &&
                liveSchedule == other.liveSchedule &&
                couponOfTheDay == other.couponOfTheDay
    }

    override fun hashCode(): Int {
        var result = contentGroups.hashCode()
        result = 31 * result + liveInPlay.hashCode()
        result = 31 * result + prelive.hashCode()
        result = 31 * result + liveSchedule.hashCode()
        result = 31 * result + couponOfTheDay.hashCode()
        result = 31 * result + (useNewFeed?.hashCode() ?: 0)
        return result
    }
}
