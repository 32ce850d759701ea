/*
 * Ignores the given user model, asks the splash view model to subscribe the FCM token, then
 * navigates home on the main dispatcher.
 */
package norbevel.novi.sportsbook.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import novi.norbevel.library.account.models.GenericUserModel

internal class EmptyAutologinTokenHandler(
    private val activity: SplashActivity
) : ((GenericUserModel) -> Unit) {
    override fun invoke(model: GenericUserModel) {
        activity.viewModel.subscribeFcmToken()
        CoroutineScope(Dispatchers.Main).async { activity.gotoHome() }
    }
}
