/*
 * Record of a history entry with a single scorer prediction. Both flags default to false.
 */
package norbevel.novi.sportsbook.models.local

data class PlayerHistoryPrimaryLocal(
    @JvmField var index: Int?,
    @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val captionHome: String?,
    @JvmField val captionAway: String?,
    @JvmField val date: String?,
    @JvmField val time: String?,
    @JvmField val predictionScorer: String?,
    @JvmField val result: Boolean? = false,
    @JvmField val isSecondaryPlayer: Boolean? = false
)
