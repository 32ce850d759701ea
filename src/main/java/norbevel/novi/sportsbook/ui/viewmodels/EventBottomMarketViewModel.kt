/*
 * Derives the drawable, label and color resources for an event's expand/collapse market footer
 * from three flags, and fixes them all once in init. Only the expansion flag picks the arrow and
 * the label. For colors, live status outranks the special-match flag. A null flag counts as false.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

/**
 * Bind Data from data class to design in EventBottomMarketViewHolder
 *
 * @property id - id of model
 * @property isFullyExpanded - indicator for expanded states
 * @property isLive - indicator for live events
 * @property isSpecialMatch - indicator for special matches
 */
data class EventBottomMarketViewModel(
    val id: Int?,
    val isFullyExpanded: Boolean?,
    val isLive: Boolean,
    val isSpecialMatch: Boolean?
) {
    @DrawableRes
    val arrowImage: Int

    @StringRes
    val showMoreText: Int

    @ColorRes
    val arrowColor: Int

    @ColorRes
    val textColor: Int

    @ColorRes
    val backgroundColor: Int

    @ColorRes
    val rootColor: Int

    init {
        // Only true gives the up arrow; false and null both fall through to the down arrow.
        arrowImage = when (isFullyExpanded) {
            true -> R.drawable.ic_arrow_up_black
            else -> R.drawable.ic_arrow_down_black
        }
        showMoreText = when (isFullyExpanded) {
            true -> R.string.show_less
            else -> R.string.show_more
        }
        // Example: a live special match gets white here, because isLive is tested before
        // isSpecialMatch.
        arrowColor = when {
            isLive -> R.color.white
            isSpecialMatch == true -> R.color.whiteWith50Alpha
            else -> R.color.listGamePreLiveTextColor
        }
        textColor = when {
            isLive || isSpecialMatch == true -> R.color.white
            else -> R.color.listGamePreLiveTextColor
        }
        // Uses the same priority as arrowColor: live first, then special match, then pre-live
        // grey.
        backgroundColor = when {
            isLive -> R.color.transparentWith8Alpha
            isSpecialMatch == true -> R.color.colorWhiteOpacity008
            else -> R.color.grey_prelive
        }
        // The footer stays transparent on live and special cards, and is white only for plain
        // pre-live events.
        rootColor = when {
            isLive || isSpecialMatch == true -> R.color.transparent
            else -> R.color.white
        }
    }
}
