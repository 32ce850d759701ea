/*
 * Opens the send-mail page for the address given at construction, using the activity passed in.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

internal class MailLinkAction(private val address: String) :
    ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoSendMailPage(activity, address);
    }
}
