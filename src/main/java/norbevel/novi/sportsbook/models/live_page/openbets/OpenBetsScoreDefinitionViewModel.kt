/*
 * Holds two team scores for an open-bet row plus a suspension flag that picks the text color.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import norbevel.novi.sportsbook.R

data class OpenBetsScoreDefinitionViewModel(
    @JvmField val scoreTeam1: String?,
    @JvmField val scoreTeam2: String?,
    @JvmField val isSuspended: Boolean?
) {
    /**
     * A null isSuspended counts as not suspended, so the dark grey applies.
     */
    val textColors = if (isSuspended == true) {
        R.color.colorGreyHint
    } else {
        R.color.colorPrimaryGreyDark
    }
}
