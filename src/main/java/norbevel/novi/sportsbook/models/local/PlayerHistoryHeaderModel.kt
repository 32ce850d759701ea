/*
 * Header model for a player history entry.
 */
package norbevel.novi.sportsbook.models.local

import novi.norbevel.library.sportsbook.internal.models.novileague.DateQuestion

data class PlayerHistoryHeaderModel(
    val id: Int?,
    val date: DateQuestion?
) {
    /**
     * Formats as day/month/year; a null date renders as null/null/null.
     */
    fun getDisplayedDate(): String =
        "${date?.day}/${date?.month}/${date?.year}"
}
