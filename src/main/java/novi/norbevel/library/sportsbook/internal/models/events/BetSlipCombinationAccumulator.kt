package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipCominationErrorSerializer

/**
 * One stake on all selections together.
 */
@Serializable
data class BetSlipCombinationAccumulator(
    override val id: String = "",
    override val type: BetSlipCombinationState = BetSlipCombinationState.Accumulator,
    override val errors: ArrayList<@Serializable(with = BetSlipCominationErrorSerializer::class) BetSlipCombinationError> = ArrayList(),
    override val rejection: Rejection? = null,
    override val freeBet: FreeBet? = null,
    override var amount: Double? = null,
    override val prices: Prices? = null,
    override var financials: Financials? = null,
    val selectionIds: List<String>? = null,
) : Combination()
