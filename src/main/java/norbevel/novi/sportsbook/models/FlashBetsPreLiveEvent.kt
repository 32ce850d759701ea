/*
 * Flash-bets styling for an event that has not started yet. It uses topTextColor for the flash,
 * icon and action-text colours, on a pre-live yellow background with a yellow-green border. The
 * getters return constant resource ids. The icon and string resources match the live variant, so
 * only the colours tell the two apart.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class FlashBetsPreLiveEvent(override val eventId: String) : FlashBetsConformer {
    override val actionIcon: Int
        @DrawableRes get() = R.drawable.ic_next_arrow

    override val flashBetsColor: Int
        @ColorRes get() = R.color.topTextColor

    override val flashIconColor: Int
        @ColorRes get() = R.color.topTextColor

    override val actionIconColor: Int
        @ColorRes get() = R.color.topTextColor

    override val flashBetsActionTextColor: Int
        @ColorRes get() = R.color.topTextColor

    override val backGroundColor: Int
        @ColorRes get() = R.color.yellow_light_flashbets_prelive

    override val flashBetsInfo: Int
        @StringRes get() = R.string.flashBetsInfo

    override val flashBetsActionText: Int
        @StringRes get() = R.string.flashBetsActionText

    override val borderColor: Int
        @ColorRes get() = R.color.yellow_green_border

    override val flashBetsText: Int
        @StringRes get() = R.string.flashBetsTitle
}
