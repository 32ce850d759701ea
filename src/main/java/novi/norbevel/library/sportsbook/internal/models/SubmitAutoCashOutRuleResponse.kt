/*
 * Internal response carrying only whether an auto cash-out rule submission succeeded.
 */
package novi.norbevel.library.sportsbook.internal.models

internal data class SubmitAutoCashOutRuleResponse(
    val isSuccessful: Boolean
)
