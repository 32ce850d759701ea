/*
 * Serializable record of cost, payout, bonus and tax figures, with every field nullable.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BonusStepsSerializer

/**
 * Each bonusSteps entry is encoded and decoded by BonusStepsSerializer, and both the list and its
 * entries may be null.
 */
@Serializable
data class Financials(
    val cost: Double?,
    val payout: Double?,
    val bonus: Bonus?,
    val tax: Double?,
    val taxBonus: Double?,
    val bonusSteps: List<@Serializable(with = BonusStepsSerializer::class) BonusSteps?>?,
    val costDiscount: Double?
)
