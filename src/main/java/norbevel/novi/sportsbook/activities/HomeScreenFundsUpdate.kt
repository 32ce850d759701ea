/*
 * Suspends two seconds, then has userViewModel fetch the user's funds.
 */
package norbevel.novi.sportsbook.activities

import kotlinx.coroutines.delay

internal suspend fun HomeScreen.updateFundsAfterDelay() {
    delay(2_000)
    userViewModel.fetchUserFunds()
}
