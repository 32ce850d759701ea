/*
 * Represents a bet slip in the delayed state as a serializable data class whose type defaults to
 * BetSlipState.Delayed, with combinations and selections each written through their own
 * serializer.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonObject

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

@Serializable
data class DelayedBetSlip(
    override val type: BetSlipState = BetSlipState.Delayed,
    override val combinations: ArrayList<@Serializable(with = BetSlipSerializerCombination::class) Combination> = ArrayList(),
    override val selections: ArrayList<@Serializable(with = BetSlipSerializerSelection::class) Selection> = ArrayList(),
    @JvmField
    val timeLeft: String? = null,
    @Contextual
    val itemKeyTicketIdMap: JsonObject? = null,
    override var totals: Totals? = null
) : BetSlipType()
