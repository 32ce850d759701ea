/*
 * Lists four exclusive question states, one of which marks that no question exists.
 */
package norbevel.novi.sportsbook.models.novileague

enum class NovileagueQuestionState {
    OPEN_QUESTION,
    CLOSED_QUESTION,
    QUESTION_ACTIVE_NOT_OPEN,
    NO_QUESTION
}
