/*
 * Contract for the styling of a flash-bets banner: an event id plus drawable, colour and string
 * resource ids. The annotations let lint check that each getter returns the right kind of
 * resource.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface FlashBetsConformer {
    val eventId: String
    @get:DrawableRes
    val actionIcon: Int
    @get:ColorRes
    val flashBetsColor: Int
    @get:ColorRes
    val flashIconColor: Int
    @get:ColorRes
    val actionIconColor: Int
    @get:ColorRes
    val flashBetsActionTextColor: Int
    @get:ColorRes
    val backGroundColor: Int
    @get:StringRes
    val flashBetsInfo: Int
    @get:StringRes
    val flashBetsActionText: Int
    @get:ColorRes
    val borderColor: Int
    @get:StringRes
    val flashBetsText: Int
}
