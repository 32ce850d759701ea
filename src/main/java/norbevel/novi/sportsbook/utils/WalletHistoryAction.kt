/*
 * Stateless singleton; it makes no login check and leaves it to the router to open the account
 * area on the TransactionHistory page from this activity.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

/**
 * Action that opens the account area on the TransactionHistory menu fragment.
 */
object WalletHistoryAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoAccount(
            activity,
            UserMenuViewModel.MenuFragmentTypes.TransactionHistory
        )
    }
}
