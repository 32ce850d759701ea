/*
 * Pairs a Question with a GroupLeague; questionType is a plain Int that is not checked against
 * QuestionType.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class QuestionNovileague(
    val question: Question,
    val group: GroupLeague,
    val questionType: Int
)
