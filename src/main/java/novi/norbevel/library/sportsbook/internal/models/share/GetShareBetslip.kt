/*
 * Shared bet slip made of its selections, with an id and a bet-builder flag.
 */
package novi.norbevel.library.sportsbook.internal.models.share

data class GetShareBetslip(
    @JvmField val selections: List<GetBetSlipSelections>,
    @JvmField val id: Long,
    @JvmField val isBetBuilder: Boolean
)
