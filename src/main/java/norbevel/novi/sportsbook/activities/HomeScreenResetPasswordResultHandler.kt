/*
 * Reacts to a finished password reset by showing a success popup at the top of the home screen.
 * The received user model is ignored, so every call produces the same popup whatever the user data
 * holds.
 */
package norbevel.novi.sportsbook.activities

import androidx.lifecycle.lifecycleScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.GenericUserModel

internal class HomeScreenResetPasswordResultHandler(
    private val screen: HomeScreen,
) : (GenericUserModel) -> Unit {
    override fun invoke(user: GenericUserModel) {
        // Launching in the screen's lifecycle scope ties the popup request to the screen and
        // cancels it if the screen is destroyed first.
        screen.lifecycleScope.launch {
            // The popup stays for 20,000 ms.
            screen.showTopUpAction(
                TopPopUpModel(
                    infoTitle = screen.getString(R.string.new_password_set_up_success),
                    infoImage = R.drawable.success_icon,
                    // popup stays for 20 seconds
                    displayTimeInMillis = 20_000L,
                ),
            )
        }
    }
}
