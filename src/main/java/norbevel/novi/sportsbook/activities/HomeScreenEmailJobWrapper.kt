/*
 * Opens the mail page through ActivityRouter, addressed with the screen's support_email_link
 * string resource.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter

internal class HomeScreenEmailJobWrapper(
    private val screen: HomeScreen
) : () -> Unit {
    override fun invoke() {
        ActivityRouter.gotoSendMailPage(screen, screen.getString(R.string.support_email_link))
    }
}
