/*
 * Serializable bet slip limits. Every field is nullable, and enableOpenBets defaults to null, so
 * input may omit it.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetSlipSettings(@JvmField val maxSelections: Int?, @JvmField val betBuilderMinItems: Int?, @JvmField val betBuilderMaxItems: Int?, @JvmField val maxAmount: Double?, @JvmField val enableOpenBets: Boolean? = null)
