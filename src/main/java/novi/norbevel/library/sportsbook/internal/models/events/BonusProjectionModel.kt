package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * A bonus projection
 * */
@Serializable
internal data class BonusProjectionModel(
    val selectionsCount: Int?,
    val bonusFactor: Double?, 
    val minimumPrice: Price?
)
