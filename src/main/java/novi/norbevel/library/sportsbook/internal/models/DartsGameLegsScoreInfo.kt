package novi.norbevel.library.sportsbook.internal.models

/**
 * Leg scores for a darts game; each defaults to -1 and the caption to an empty string.
 */
data class DartsGameLegsScoreInfo(
    /**
     * Gets / sets UI table cell caption.
     */
    @JvmField
    val caption: String? = "",

    /**
     * Gets / sets home team leg score.
     */
    @JvmField
    val player1Score: Int? = -1,

    /**
     * Gets / sets away team leg score.
     */
    @JvmField
    val player2Score: Int? = -1
)
