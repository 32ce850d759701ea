/*
 * Holds a mutable question list that starts empty and an all-answered flag that starts as null.
 */
package norbevel.novi.sportsbook.models.novileague

data class NovileagueEuroLocal(
    var questionModel: ArrayList<QuestionModelMultipleLocal> = ArrayList(),
    var allQuestionsAnswered: Boolean? = null
)
