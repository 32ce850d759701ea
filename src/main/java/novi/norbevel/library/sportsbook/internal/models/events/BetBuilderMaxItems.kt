package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * Type: Betslip.BetBuilderMaxItems
 * {@link BetSlipErrorMessage}
 */
@Serializable
internal data class BetBuilderMaxItems internal constructor(
    override val type: String = "Betslip.BetBuilderMaxItems",
    val maxItems: Int?,
) : BetSlipErrorMessage()
