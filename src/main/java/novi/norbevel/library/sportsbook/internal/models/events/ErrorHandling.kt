/*
 * Describes the error-handling state of a bet slip, which carries the slip's combinations,
 * selections and totals together with its errors, and gives each element list its own serializer.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipErrorSerializer
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

/**
 * Every field has a default, so a payload may leave any of them out: type falls back to
 * BetSlipState.ErrorHandling, the lists start empty, and handlingOptions, limitedAmount and totals
 * stay null.
 */
@Serializable
internal data class ErrorHandling(
    override val type: BetSlipState = BetSlipState.ErrorHandling,
    override val combinations: ArrayList<@Serializable(with = BetSlipSerializerCombination::class) Combination> = arrayListOf(),
    override val selections: ArrayList<@Serializable(with = BetSlipSerializerSelection::class) Selection> = arrayListOf(),
    @JvmField val errors: ArrayList<@Serializable(with = BetSlipErrorSerializer::class) BetSlipErrors> = arrayListOf(),
    @JvmField val handlingOptions: ArrayList<HandlingOptions>? = null,
    @JvmField val limitedAmount: Double? = null,
    override var totals: Totals? = null
) : BetSlipType()
