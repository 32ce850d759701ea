/*
 * Defines the common shape of a bet slip selection. Every subtype must supply an id and a type,
 * and it may override the optional context, state, error and banker fields.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.utils.BetSlipSerializerSelection
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the custom selection serializer rather than generated code.
 */
@Serializable(with = BetSlipSerializerSelection::class)
sealed class Selection {
    abstract val id: String
    abstract val type: String

    open val isActive: Boolean = false
    open val competitionId: String? = null
    open val betContextCaption: String? = null
    open val competitorsCaptions: CompetitorsCaptions? = null
    open val betContextTypeSysname: String? = null
    open val betContextState: BetContextState? = null
    open val competitionContextSysname: String? = null
    open val betContextId: String? = null
    open val errors: ArrayList<BetSlipSelectionError>? = null
    open val isBanker: Boolean = false
}
