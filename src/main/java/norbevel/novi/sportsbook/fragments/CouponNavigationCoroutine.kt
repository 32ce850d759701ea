/*
 * Refreshes the coupon view model's league models, resolves a destination from the given markets
 * and navigates there through the activity's host navigation controller.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.ui.viewmodels.CouponDestinationIdResolver
import kotlinx.coroutines.CoroutineScope

internal class CouponNavigationCoroutine(
    val fragment: PreLivePageParentFragment,
    val pushCouponMarkets: Set<CouponLeagueModel>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Runs before the destination is resolved and navigated to, so any refreshed league state
        // is in place when the destination opens.
        fragment.couponViewModel.updateCouponLeagueModels()
        val markets = pushCouponMarkets.toMutableList()
        val destination =
            CouponDestinationIdResolver.invoke(markets)
        // Null when the fragment is detached from its activity; then nothing is navigated and
        // invoke returns null instead of Unit.
        val navController =
            fragment.activity?.findNavController(R.id.nav_host_container)
        // Single top keeps a second copy of the destination from stacking on the back stack, and
        // restore state reuses the destination's saved state.
        return navController?.navigate(
            destination, null, NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build()
        )
    }
}
