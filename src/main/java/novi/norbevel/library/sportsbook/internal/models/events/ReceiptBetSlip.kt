/*
 * Holds a serializable bet slip in its receipt state, overriding BetSlipType's type, selections,
 * combinations and totals and adding the placed tickets.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

/**
 * When decoding, any absent property takes its default, so an empty object yields type Receipt,
 * empty lists and null placedTickets and totals.
 */
@Serializable
data class ReceiptBetSlip(
    override val type: BetSlipState = BetSlipState.Receipt,
    // Selections and combinations are written with their own element serializers
    override val selections: ArrayList<@Serializable(with = BetSlipSerializerSelection::class) Selection> = arrayListOf(),
    override val combinations: ArrayList<@Serializable(with = BetSlipSerializerCombination::class) Combination> = arrayListOf(),
    @JvmField val placedTickets: ArrayList<PlacedTickets>? = null,
    override var totals: Totals? = null,
) : BetSlipType()
