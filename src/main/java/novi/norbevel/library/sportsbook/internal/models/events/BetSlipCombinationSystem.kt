package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipCominationErrorSerializer

/**
 * Every fold-sized group of the selections, each line staked with the amount.
 */
@Serializable
data class BetSlipCombinationSystem(
    override val id: String = "",
    override val type: BetSlipCombinationState = BetSlipCombinationState.System,
    override val errors: ArrayList<@Serializable(with = BetSlipCominationErrorSerializer::class) BetSlipCombinationError> = ArrayList(),
    override val rejection: Rejection? = null,
    override val freeBet: FreeBet? = null,
    override var amount: Double? = null,
    override val prices: Prices? = null,
    override var financials: Financials? = null,
    val fold: Int? = null,
    val multiplier: Int? = null,
    val selectionIds: List<String>? = null,
) : Combination()
