/*
 * Represents a bet slip in the error state, holding its combinations, selections, errors and
 * optional totals.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipErrorSerializer
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

/**
 * Each list element is encoded with its own custom serializer, and the defaults let decoding fill
 * in the Error state, empty lists or null totals when keys are absent.
 */
@Serializable
data class ErrorBetSlip (
    override val type: BetSlipState = BetSlipState.Error,
    override val combinations: ArrayList<@Serializable(with = BetSlipSerializerCombination::class) Combination> = ArrayList(),
    override val selections: ArrayList<@Serializable(with = BetSlipSerializerSelection::class) Selection> = ArrayList(),
    @JvmField
    val errors: ArrayList<@Serializable(with = BetSlipErrorSerializer::class) BetSlipErrors> = ArrayList(),
    override var totals: Totals? = null
) : BetSlipType()
