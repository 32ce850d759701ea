/*
 * Holds banner content that is hidden by default, with optional text and icon over a light grey
 * background resource.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import norbevel.novi.sportsbook.R

data class Message(
    val message: String? = null,
    val visibility: Boolean = false,
    val backgroundColor: Int = R.color.grey_light_slight_trans,
    val icon: Int? = null
)
