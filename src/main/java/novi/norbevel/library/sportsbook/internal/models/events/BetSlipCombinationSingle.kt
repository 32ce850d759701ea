package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipCominationErrorSerializer

/**
 * A single stake on one selection.
 */
@Serializable
data class BetSlipCombinationSingle(
    override val id: String = "",
    override val type: BetSlipCombinationState = BetSlipCombinationState.Single,
    override val errors: ArrayList<@Serializable(with = BetSlipCominationErrorSerializer::class) BetSlipCombinationError> = ArrayList(),
    override val rejection: Rejection? = null,
    override val freeBet: FreeBet? = null,
    override var amount: Double? = null,
    override val prices: Prices? = null,
    override var financials: Financials? = null,
    val selectionId: String? = null,
) : Combination()
