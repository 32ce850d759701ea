/*
 * Stateless singleton that sends the user to the KYC page of the account area and then clears the
 * welcome pop-up.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.popIfExists

object KycVerificationAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // Opens the KYC account page first, then pops the welcome dialog if it is on the back
        // stack.
        ActivityRouter.gotoAccount(activity, UserMenuViewModel.MenuFragmentTypes.KYC)
        // The tag must match the one the welcome dialog was added with.
        activity.supportFragmentManager.popIfExists("UserPopUpDialogWelcome")
    }
}
