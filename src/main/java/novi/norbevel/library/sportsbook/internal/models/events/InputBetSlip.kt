/*
 * Models a bet slip in its input state as a serializable BetSlipType subtype, with type defaulting
 * to BetSlipState.Input and empty lists by default.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

/**
 * Each combination and selection element is encoded through its own custom serializer.
 */
@Serializable
data class InputBetSlip(
    override val type: BetSlipState = BetSlipState.Input,
    override val combinations: ArrayList<@Serializable(BetSlipSerializerCombination::class) Combination> = ArrayList(),
    override val selections: ArrayList<@Serializable(BetSlipSerializerSelection::class) Selection> = ArrayList(),
    override var totals: Totals? = null,
    override val changesDetected: Boolean = false
) : BetSlipType()
