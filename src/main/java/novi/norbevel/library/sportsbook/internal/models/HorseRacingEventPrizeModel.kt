/*
 * Pairs a finishing position with its prize amount; either may be null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingEventPrizeModel(
    @JvmField val position: Int?,
    @JvmField val amount: Double?
)
