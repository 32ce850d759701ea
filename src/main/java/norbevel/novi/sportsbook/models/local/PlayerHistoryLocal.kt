/*
 * Immutable record of one history entry with two predictions and their results. @JvmField makes
 * each property a plain Java field, and both flags default to false.
 */
package norbevel.novi.sportsbook.models.local

data class PlayerHistoryLocal(
    @JvmField val index: Int?,
    @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val captionHome: String?,
    @JvmField val captionAway: String?,
    @JvmField val date: String?,
    @JvmField val time: String?,
    @JvmField val predictionFirst: String?,
    @JvmField val predictionSecond: String?,
    @JvmField val predictionResult: String?,
    @JvmField val predictionSecondResult: String?,
    @JvmField val result: Boolean? = false,
    @JvmField val isSecondaryPlayer: Boolean? = false
)
