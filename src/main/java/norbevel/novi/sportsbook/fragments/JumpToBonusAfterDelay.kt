package norbevel.novi.sportsbook.fragments

import kotlinx.coroutines.delay

// Waits three seconds before moving on to the bonus step.
internal suspend fun ExternalVerificationFragment.jumpToBonusAfterDelay() {
    // Three seconds in milliseconds; cancelling the calling coroutine here skips the jump.
    delay(3000)
    jumpToBonus()
}
