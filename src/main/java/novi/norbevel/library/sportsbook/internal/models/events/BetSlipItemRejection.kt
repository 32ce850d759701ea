/*
 * Describes why a bet slip item was rejected. It holds the limited amount allowed, the handling
 * options offered, and two raw integer codes, which the getters map to BetPlacementRejectionType
 * and BetRejectionHandlingOption.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class BetSlipItemRejection {
    val limitedBetAmount: Double? = 0.0
    private val rejectionType: Int? = 1
    /**
     * Initialized from rejectionType, which is declared first, so by default both hold 1 and the
     * selected option reads as AcceptLimited.
     */
    private val selectedHandlingOption: Int? = rejectionType
    val handlingOptions: List<BetSlipItemRejectionHandlingOption> = emptyList()

    /**
     * Codes 1 to 12 map one to one; null or any other code falls back to Other, the same as code
     * 7.
     */
    fun getRejectionType(): BetPlacementRejectionType = when (rejectionType) {
        1 -> BetPlacementRejectionType.BetNotFound
        2 -> BetPlacementRejectionType.PriceDoesNotMatch
        3 -> BetPlacementRejectionType.BetAmountLimit
        4 -> BetPlacementRejectionType.MaxWinLimit
        5 -> BetPlacementRejectionType.MarketLiabilityLimit
        6 -> BetPlacementRejectionType.UserDefinedLimit
        7 -> BetPlacementRejectionType.Other
        8 -> BetPlacementRejectionType.MinimumCost
        9 -> BetPlacementRejectionType.MinimumAmount
        10 -> BetPlacementRejectionType.ReferralRejected
        11 -> BetPlacementRejectionType.PriceDoesNotAllowed
        12 -> BetPlacementRejectionType.Suspended
        else -> BetPlacementRejectionType.Other
    }

    fun getSelectedHandlingOption(): BetRejectionHandlingOption = when (selectedHandlingOption) {
        1 -> BetRejectionHandlingOption.AcceptLimited
        2 -> BetRejectionHandlingOption.AcceptSuggested
        3 -> BetRejectionHandlingOption.ReferAcceptLimited
        4 -> BetRejectionHandlingOption.ReferAllOrNothing
        else -> BetRejectionHandlingOption.Normal
    }
}
