/*
 * Optional half-time and full-time scores, each an integer paired with optional text.
 */
package norbevel.novi.sportsbook.models

data class ScoreInfo (
    val halfTimeScore: Pair<Int, String?>?,
    val fullTimeScore: Pair<Int, String?>?
)
