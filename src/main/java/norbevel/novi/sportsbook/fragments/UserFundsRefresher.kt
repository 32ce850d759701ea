/*
 * Suspend action that waits 2000 ms, then asks the live event fragment's user view model to fetch
 * the user's funds.
 */
package norbevel.novi.sportsbook.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UserFundsRefresher(private val liveEventFragment: LiveEventFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        // userViewModel is read when the delay ends, not when this object is built.
        liveEventFragment.userViewModel.fetchUserFunds()
    }
}
