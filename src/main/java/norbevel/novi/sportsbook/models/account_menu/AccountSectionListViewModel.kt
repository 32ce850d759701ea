/*
 * Describes one account menu row: its title resource, target menu fragment and indicator
 * visibility, with pending status driving its warning icon and background.
 */
package norbevel.novi.sportsbook.models.account_menu

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

data class AccountSectionListViewModel(
    val sectionTitle: Int?,
    val destination: UserMenuViewModel.MenuFragmentTypes?,
    val indicatorVisibility: Int = View.INVISIBLE,
    val isStatusPending: Boolean = false
) {
    /**
     * GONE rather than INVISIBLE, so a non-pending row keeps no space for the icon.
     */
    val showWarningIcon: Int by lazy {
        if (isStatusPending) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    val backgroundColor: Int by lazy {
        if (isStatusPending) R.color.kycPendingGr else R.color.backgroundColorItemList
    }
}
