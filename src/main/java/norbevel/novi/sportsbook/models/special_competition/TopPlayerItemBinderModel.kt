/*
 * Holds one top player's display data: jersey, name, team, ids, and an optional jersey image with
 * its number colour.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TopPlayerItemBinderModel(val jerseyNumber: String?,
                                    val playerName: String?,
                                    val playerTeam: String?,
                                    val playerId: Int?,
                                    val teamId: Int?,
                                    val jerseyImage: String? = null,
                                    val jerseyNumberColorCode: String? = null) {
    /**
     * Computed once at construction: true only when jerseyImage is neither null nor empty.
     */
    val jerseyVisibility = !jerseyImage.isNullOrEmpty()
}
