/*
 * Waits 3000 ms, then calls jumpToBonus; cancelling during the wait skips the jump.
 */
package norbevel.novi.sportsbook.fragments.registration

import kotlinx.coroutines.delay

internal suspend fun RegisterStepFourFragment.jumpToBonusAfterDelay() {
    delay(3000)
    jumpToBonus()
}
