/*
 * Lists the resources a market theme supplies: the background and arrow are drawable resource IDs,
 * and the text is a color resource ID.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface MarketViewModelTheme {
    @get:DrawableRes
    val backgroundColor: Int

    @get:DrawableRes
    val icArrowColor: Int

    @get:ColorRes
    val textColor: Int

}
