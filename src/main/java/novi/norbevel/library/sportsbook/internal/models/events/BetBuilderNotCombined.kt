package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * Type: Betslip.BetBuilderNotCombined
 * {@link BetSlipErrorMessage}
 */
@Serializable
internal data class BetBuilderNotCombined internal constructor(
    override val type: String = "Betslip.BetBuilderNotCombined"
) : BetSlipErrorMessage()
