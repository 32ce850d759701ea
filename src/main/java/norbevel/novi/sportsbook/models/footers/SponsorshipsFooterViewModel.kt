/*
 * Groups footer sponsor entries, live by default, and sorts them by order, with null orders placed
 * first.
 */
package norbevel.novi.sportsbook.models.footers

import norbevel.novi.sportsbook.R

data class SponsorshipsFooterViewModel(
        val sponsors: List<SponsorshipsFooterIconViewModel>,
        val isLive: Boolean = true
) {
    val orderedSponsors = sponsors.sortedBy { it?.order }

    val backgroundColorOfText = R.color.white
}
