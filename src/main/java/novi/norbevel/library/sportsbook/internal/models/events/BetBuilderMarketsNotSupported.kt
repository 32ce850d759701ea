package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * Type: BetBuilderMarketsNotSupported
 * {@link BetSlipSelectionError}
 */
@Serializable
internal data class BetBuilderMarketsNotSupported internal constructor(
    override val type: String = "BetBuilderMarketsNotSupported",
    val notSupportedMarkets: ArrayList<String>?
) : BetSlipSelectionError()
