/*
 * Holds two nullable question lists; as a plain class it lacks data-class value equality.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

class MultipleQuestionModel(
    val questions: List<QuestionNovileague>?,
    val secondaryQuestions: List<QuestionNovileague>?
)
