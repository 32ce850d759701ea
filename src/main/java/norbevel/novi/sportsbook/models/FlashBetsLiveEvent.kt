/*
 * Flash-bets styling for an event that is already live. It uses white for the flash, icon and
 * action-text colours, on a live yellow background with a yellow border. Every getter returns a
 * constant resource id, so instances differ only by eventId.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class FlashBetsLiveEvent(override val eventId: String) : FlashBetsConformer {
    override val actionIcon: Int
        @DrawableRes get() = R.drawable.ic_next_arrow

    override val flashBetsColor: Int
        @ColorRes get() = R.color.white

    override val flashIconColor: Int
        @ColorRes get() = R.color.white

    override val actionIconColor: Int
        @ColorRes get() = R.color.white

    override val flashBetsActionTextColor: Int
        @ColorRes get() = R.color.white

    /**
     * Together with the border and the foreground colours, this background is where the live
     * variant differs from the pre-live one. The icon and all three strings are the same in both.
     */
    override val backGroundColor: Int
        @ColorRes get() = R.color.yellow_light_flashbets_live

    override val flashBetsInfo: Int
        @StringRes get() = R.string.flashBetsInfo

    override val flashBetsActionText: Int
        @StringRes get() = R.string.flashBetsActionText

    override val borderColor: Int
        @ColorRes get() = R.color.yellow_border

    override val flashBetsText: Int
        @StringRes get() = R.string.flashBetsTitle
}
