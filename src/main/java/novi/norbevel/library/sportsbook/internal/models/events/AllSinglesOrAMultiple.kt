/*
 * Serializable bet-slip error with no data besides its type, which defaults to
 * "AllSinglesOrAMultiple".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class AllSinglesOrAMultiple(override val type: String = "AllSinglesOrAMultiple") : BetSlipErrors()
