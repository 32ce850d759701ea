/*
 * Pairs a combination id with an optional amount for submission.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

data class SubmitModel(
        @JvmField val combinationId: String,
        @JvmField val amount: Double?
)
