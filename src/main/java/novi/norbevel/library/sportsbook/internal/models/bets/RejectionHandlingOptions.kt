/*
 * Pairs a combination id with the chosen rejection-handling option type.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

data class RejectionHandlingOptions(
        @JvmField val combinationId: String,
        @JvmField val selectedHandlingOptionType: String
)
