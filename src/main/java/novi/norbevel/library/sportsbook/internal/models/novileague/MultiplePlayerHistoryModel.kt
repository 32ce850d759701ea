/*
 * Groups a list of question history entries under an optional date.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class MultiplePlayerHistoryModel(
    val date: DateQuestion?,
    val questions: List<QuestionsHistory>
)
