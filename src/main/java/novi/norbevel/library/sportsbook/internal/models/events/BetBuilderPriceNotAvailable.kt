/*
 * Serializable selection error; being a plain class, instances compare by identity rather than
 * type.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
class BetBuilderPriceNotAvailable(
    override val type: String = "BetBuilderPriceNotAvailable"
) : BetSlipSelectionError()
