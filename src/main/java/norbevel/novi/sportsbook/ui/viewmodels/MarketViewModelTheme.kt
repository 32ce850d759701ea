package norbevel.novi.sportsbook.ui.viewmodels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface MarketViewModelTheme {
    /**
     * Annotated as a drawable resource despite the name.
     */
    @DrawableRes
    val backgroundColor: Int

    @DrawableRes
    val icArrowColor: Int

    @ColorRes
    val textColor: Int

}
