/*
 * Sealed root for bonus step variants, each identified by a type string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BonusStepsSerializer

/**
 * Encoded and decoded by BonusStepsSerializer instead of the plugin-generated serializer.
 */
@kotlinx.serialization.Serializable(with = BonusStepsSerializer::class)
sealed class BonusSteps {
    abstract val type: String

}
