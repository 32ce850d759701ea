/*
 * Pairs nullable home and away scores with a mutable, optional ScoreTeam reference.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.ScoreTeam

data class CurrentScore(val home:Int?, val away:Int?, var scoreTeam: ScoreTeam? = null)
