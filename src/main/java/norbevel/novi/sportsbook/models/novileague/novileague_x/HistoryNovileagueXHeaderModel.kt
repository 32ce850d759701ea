/*
 * Turns a history date range and flags into display text, visibility constants and a rotation
 * angle.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.getMonthFullName
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.Date

data class HistoryNovileagueXHeaderModel(
    val date: Date,
    val correctPredictions: String,
    val totalQuestions: String,
    val shouldDisplaySuperMatch: Boolean,
    val betContextId: Int?,
    var isExpanded: Boolean = false,
    val shouldDisplayFirstScore: Boolean
) {

    /**
     * Built on first read: the start and end of the range, each as day number, a space, and the
     * full month name.
     */
    val displayDate by lazy {
        Pair(
            "${date.fromDay} " + date.fromMonth.getMonthFullName(),
            "${date.toDay} " + date.toMonth.getMonthFullName()
        )
    }

    val superMatchVisibility: Int = when (shouldDisplaySuperMatch) {

        true -> View.VISIBLE
        false -> View.GONE
    }

    val firstScorerVisibility: Int = when (shouldDisplayFirstScore) {

        false -> View.GONE
        true -> View.VISIBLE
    }

    /**
     * Set only when the object is built, so later writes to isExpanded leave it unchanged;
     * copy(isExpanded = …) gives a new value.
     */
    val rotation: Float = when (isExpanded) {

        true -> 360f
        false -> 180f
    }
}
