/*
 * Pairs an optional string resource title with an optional drawable resource icon.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AccountManagementModelNew(
    @StringRes
    val title: Int?,
    @DrawableRes
    val icon: Int?
)
