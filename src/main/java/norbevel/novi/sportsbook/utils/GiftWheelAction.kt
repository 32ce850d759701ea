/*
 * Opens the gift wheel web action screen at once for an authenticated user, and otherwise sends
 * the user through login first.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

internal class GiftWheelAction(private val generator: WebActionsGenerator) :
    ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        if (generator.userViewModel.isAuthenticateUser()) {
            ActivityRouter.gotoWebViewActionScreen(
                activity, WebViewActionName.GIFTWHEEL.action
            )
            // Only this direct path finishes the calling activity; after a login the activity
            // stays open.
            activity.finish()
        } else {
            // The callback runs once the login screen reports back: SUCCESS opens the gift wheel,
            // and any other result is ignored.
            ActivityRouter.gotoLoginScreen(activity, actionCallBack = { callback ->
                when (callback) {
                    LoginActionCallBack.SUCCESS -> {
                        ActivityRouter.gotoWebViewActionScreen(
                            activity, WebViewActionName.GIFTWHEEL.action
                        );
                    }
                    else -> {
                        ;
                    }
                }
            })
        }
    }
}
