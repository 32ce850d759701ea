/*
 * Holds a string resource, with optional drawable and color resources and an optional locator;
 * only text, icon and background color lack defaults.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class KycGrTextModel(

    @StringRes
    val text: Int,

    @DrawableRes
    val icon: Int?,

    @ColorRes
    val backGroundColor: Int?,

    @ColorRes
    val textColor: Int? = null,

    val locator: String? = null,
)
