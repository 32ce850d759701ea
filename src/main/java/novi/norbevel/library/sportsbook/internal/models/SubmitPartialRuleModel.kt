/*
 * Pairs a nullable user bet id with a nullable Double amount.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SubmitPartialRuleModel(
    val userBetId: Int?,
    val userAmount: Double?,
)
