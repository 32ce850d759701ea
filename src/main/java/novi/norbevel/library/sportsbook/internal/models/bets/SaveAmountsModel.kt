/*
 * Pairs a combination id with an amount to be saved.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

data class SaveAmountsModel(
        @JvmField val combinationId: String,
        @JvmField val amount: Double
)
