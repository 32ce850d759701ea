/*
 * Holds one ranked player's name and score, plus nullable Int display values; every field may be
 * null.
 */
package norbevel.novi.sportsbook.models.local

data class RankPlayersNovileague(
        val username : String?,
        val score :Int?,
        val scoreBoardNumber : Int?,
        val typeFace : Int?,
        val scoreBoardBgColor : Int?,
        val itemBgColor : Int?
)
