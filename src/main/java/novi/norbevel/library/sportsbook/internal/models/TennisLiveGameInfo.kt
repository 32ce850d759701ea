/*
 * A tennis match's displayed scores, kept as nullable strings, with a field-by-field content
 * check.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TennisLiveGameInfo(
    val player1GamePoints: String? = null,
    val player2GamePoints: String? = null,
    val player1Sets: String? = null,
    val player2Sets: String? = null,
    val player1Score: String? = null,
    val player2Score: String? = null,
    val phaseCaption: String? = null
) {
    /**
     * Returns true only when other is a TennisLiveGameInfo and all seven fields match, with null
     * equal to null. A null or other type gives false.
     */
    fun compareContent(other: Any?): Boolean {
        if (other is TennisLiveGameInfo) {
            if (
                this.player1GamePoints == other.player1GamePoints &&
                this.player2GamePoints == other.player2GamePoints &&
                this.player1Sets == other.player1Sets &&
                this.player2Sets == other.player2Sets &&
                this.player1Score == other.player1Score &&
                this.player2Score == other.player2Score &&
                this.phaseCaption == other.phaseCaption
            ) {
                return true
            }
        }
        return false
    }
}
