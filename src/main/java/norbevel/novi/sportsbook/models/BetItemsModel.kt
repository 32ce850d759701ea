/*
 * Holds one row of odds views with its versus caption, padding and show-more settings, and derives
 * a spacing margin from the live-stream flag.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.data_factories.BetItemPadding
import norbevel.novi.sportsbook.ui.views.OddViewModel

data class BetItemsModel (
    var betItems: List<OddViewModel> = mutableListOf(),
    var isVersus: Boolean?,
    var versusCaption: String?,
    var isLastItem: Boolean? = false,
    var betItemPadding: BetItemPadding?,
    var hasShowMoreAction: Boolean = false,
    var isLiveStreamEventView: Boolean = false
){
    /**
     * Fixed at construction (8 for live stream, else 4); later changes to isLiveStreamEventView do
     * not update it, and equals ignores it.
     */
    val margin = if (isLiveStreamEventView) 8f else 4f
}
