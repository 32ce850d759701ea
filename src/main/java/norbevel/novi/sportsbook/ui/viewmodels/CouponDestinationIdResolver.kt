package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.isEnriched
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

/**
 * Always resolves to the pre-live coupon events destination, whatever list is passed.
 */
internal object CouponDestinationIdResolver : Function1<List<CouponLeagueModel>?, Int> {
    override fun invoke(events: List<CouponLeagueModel>?): Int {
        // A null, empty or multi-league list skips the check and yields the same id.
        if (events != null && events.size == 1) {
            // The enrichment check runs but its result does not change the destination
            events.firstOrNull()?.displayType.isEnriched()
        }
        return R.id.preLiveCouponEventsFragment
    }
}
