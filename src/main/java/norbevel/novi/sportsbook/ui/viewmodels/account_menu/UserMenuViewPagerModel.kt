/*
 * Holds a menu fragment type and a tab value, plus a count that stays null until it is set.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

data class UserMenuViewPagerModel (
    val type: UserMenuViewModel.MenuFragmentTypes,
    val tabValue: Int,
    var count: Int ?= null
)
