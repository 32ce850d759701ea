/*
 * Carries whether cancelling an auto cash-out rule succeeded.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CancelAutoCashOutRuleResponse(
    val isSuccessful: Boolean
)
