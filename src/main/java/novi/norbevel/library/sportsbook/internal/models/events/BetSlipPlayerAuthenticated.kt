/*
 * Serializable data model for an authenticated bet-slip player, holding currency, id and free
 * bets; type defaults to Auth and oddsChangeStrategy to null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetSlipPlayerAuthenticated(
    override val type: BetSlipPlayerState = BetSlipPlayerState.Auth,
    @JvmField val currencySysname: String,
    @JvmField val id: String,
    @JvmField val availableFreeBets: List<AvailableFreeBet>,
    override val oddsChangeStrategy: OddsChangeStrategy? = null
) : BetSlipPlayer()
