/*
 * Serializable bet-slip variant whose type defaults to the Referral state, adding errors, handling
 * options, ticket referral data and a query interval to the shared combinations, selections and
 * totals.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipErrorSerializer
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection

/**
 * List elements use custom serializers; hasSuggestion defaults to false yet accepts null, and
 * totals alone can still be changed after decoding.
 */
@Serializable
internal data class Referral(
    override val type: BetSlipState = BetSlipState.Referral,
    override val combinations: ArrayList<@Serializable(with = BetSlipSerializerCombination::class) Combination> = arrayListOf(),
    override val selections: ArrayList<@Serializable(with = BetSlipSerializerSelection::class) Selection> = arrayListOf(),
    val errors: ArrayList<@Serializable(with = BetSlipErrorSerializer::class) BetSlipErrors> = arrayListOf(),
    val selectedHandlingOptions: HandlingOptions? = null,
    val ticketReferral: TicketReferral? = null,
    val queryInterval: String? = null,
    val hasSuggestion: Boolean? = false,
    override var totals: Totals? = null
) : BetSlipType()
