/*
 * Holds a username for display with fixed styling: colour resource ids, an account icon, a hint
 * string, corner radius 8 and text size 12.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import norbevel.novi.sportsbook.R

data class UserNameModel(
    @JvmField val valueText: String? = null
) {
    /**
     * These sit outside the constructor, so equals, hashCode and copy consider only valueText.
     */
    val valueTextColor: Int = R.color.colorPrimaryGreyDark30opacity
    val titleTextColor: Int = R.color.colorPrimaryGreyDark
    val roundCorners: Int = 8
    val textSize: Int = 12
    @DrawableRes
    val iconStart = R.drawable.ic_account
    @StringRes
    val descriptionText = R.string.username_hint
}
