/*
 * Describes the tab header with resource ids; title and value default to the same string.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoBonusTitleTab(
    var title: Int = R.string.BONUS,
    var value: Int = R.string.BONUS,
    var titleIcon: Int = R.drawable.ic_velbetec,
    var isLocked: Boolean = false,
)
