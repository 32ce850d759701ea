/*
 * Callbacks a screen implements to present each limit notice; only showAvailabilityLimit takes an
 * optional Boolean callback.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

interface LimitsReachedConformer {
    fun showStopLossLimit()
    fun showTurnOverLimit()
    fun showDepositLimit()
    fun showTimeLimit()
    fun showAvailabilityLimit(callback: ((Boolean) -> Unit)? = null)
    fun showTimeReached()
    fun showSystemLogoutMessage()
}
