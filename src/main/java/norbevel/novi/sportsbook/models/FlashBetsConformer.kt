package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Resource ids that style a flash bets banner for one event.
 */
interface FlashBetsConformer {
    val eventId: String
    @DrawableRes
    val actionIcon: Int
    @ColorRes
    val flashBetsColor: Int
    @ColorRes
    val flashIconColor: Int
    @ColorRes
    val actionIconColor: Int
    @ColorRes
    val flashBetsActionTextColor: Int
    @ColorRes
    val backGroundColor: Int
    @StringRes
    val flashBetsInfo: Int
    @StringRes
    val flashBetsActionText: Int
    @ColorRes
    val borderColor: Int
    @StringRes
    val flashBetsText: Int
}
