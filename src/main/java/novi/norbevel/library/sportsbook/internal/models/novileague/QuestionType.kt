/*
 * Lists question kinds, each carrying a fixed integer code in value, from 0 to 3.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

enum class QuestionType(val value: Int) {
    Unknown(0),
    MatchWinner(1),
    MatchScore(2),
    FirstScorer(3)
}
