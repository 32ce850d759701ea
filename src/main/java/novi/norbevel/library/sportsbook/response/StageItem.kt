/*
 * Sealed base for stage items, with serialization handled by
 * SpecialCompetitionStageItemSerializer.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.SpecialCompetitionStageItemSerializer

@Serializable(with = SpecialCompetitionStageItemSerializer::class)
sealed class StageItem {
    /**
     * Each subclass supplies its own discriminator, which may be null.
     */
    abstract val discriminator: String?
}
