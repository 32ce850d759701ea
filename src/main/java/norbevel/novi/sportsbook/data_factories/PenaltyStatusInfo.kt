package norbevel.novi.sportsbook.data_factories

// Data class to hold penalty information
data class PenaltyStatusInfo(
    val isCurrentlyInPenalties: Boolean,
    val penaltiesHomeScore: String?,
    val penaltiesAwayScore: String?,
    val penaltyInfoTextRes: Int? // Resource ID for the penalty info text
) {
    // Format the penalty phase caption
    fun formatPenaltyPhaseCaption(penaltyInfoText: String): String {
        // Null scores are written as the text "null"; for example "Penalties 4 - 3" with text
        // "Penalties", home "4", away "3".
        return "$penaltyInfoText $penaltiesHomeScore - $penaltiesAwayScore"
    }
}
