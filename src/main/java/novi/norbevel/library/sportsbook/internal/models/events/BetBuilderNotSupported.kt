/*
 * Serializable selection error whose type string defaults to its own class name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
class BetBuilderNotSupported(
    override val type: String = "BetBuilderNotSupported"
) : BetSlipSelectionError()
