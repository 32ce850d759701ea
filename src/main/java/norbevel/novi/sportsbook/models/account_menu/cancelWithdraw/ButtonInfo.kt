/*
 * Describes one button: whether it is shown, its background and text colour resources, and its
 * label string resource.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import norbevel.novi.sportsbook.R

/**
 * By default the button is hidden with a cancel label, and the annotations let lint check that
 * each Int is a colour or string resource ID.
 */
data class ButtonInfo(
    val buttonVisibility: Boolean = false,
    @ColorRes
    val buttonColorRes: Int = R.color.colorPetrolBright,
    @StringRes
    val buttonTextRes: Int = R.string.cancel,
    @ColorRes
    val buttonTextColorRes: Int = R.color.white
)
