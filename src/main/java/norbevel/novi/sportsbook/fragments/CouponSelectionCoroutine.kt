/*
 * Picks the pending leagues' models out of a mixed item list, adds each one to the coupon, and
 * then starts navigation to the coupon on the main dispatcher.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CouponSelectionCoroutine : suspend (CoroutineScope) -> Unit {
    val items: List<*>?
    val pendingLeagues: Set<Int>
    val fragment: PreLivePageParentFragment

    constructor(
        items: List<*>?,
        pendingLeagues: Set<Int>,
        fragment: PreLivePageParentFragment
    ) {
        this.items = items
        this.pendingLeagues = pendingLeagues
        this.fragment = fragment
    }

    // Adds the markets of the pending leagues to the coupon, then opens the coupon on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        // Example: a league in group 3, a league in group 5 and a header string, with pending {3},
        // leave only the group-3 league, because items of other types are dropped.
        val result = items
            ?.asSequence()
            ?.filterIsInstance<CouponLeagueModel>()
            ?.filter { pendingLeagues.contains(it.marketViewGroupId) }
            ?.toSet()
        // A null list or no match returns without touching the coupon or navigating.
        if (result.isNullOrEmpty()) {
            return
        }
        result.forEach { fragment.couponViewModel.couponAddRemoveMultiple.invoke(it) }
        // The Deferred is not awaited, so invoke returns while navigation is still queued on the
        // main thread.
        CoroutineScope(Dispatchers.Main).async { CouponNavigationCoroutine(fragment, result).invoke(this) }
    }
}
