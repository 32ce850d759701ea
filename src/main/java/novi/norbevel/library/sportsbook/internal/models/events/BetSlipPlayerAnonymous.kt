/*
 * Models an anonymous bet slip player identified only by its currency and optional odds-change
 * strategy.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * Only currencySysname is required: type defaults to Anonym and oddsChangeStrategy to null.
 */
@Serializable
internal data class BetSlipPlayerAnonymous(
    override val type: BetSlipPlayerState = BetSlipPlayerState.Anonym,
    val currencySysname: String,
    override val oddsChangeStrategy: OddsChangeStrategy? = null
) : BetSlipPlayer()
