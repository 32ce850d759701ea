package norbevel.novi.sportsbook.activities

import androidx.lifecycle.lifecycleScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.GenericUserModel

/**
 * Shows a success popup after a password reset; the user argument is ignored.
 */
internal class HomeScreenResetPasswordResultHandler(
    private val screen: HomeScreen,
) : (GenericUserModel) -> Unit {
    override fun invoke(user: GenericUserModel) {
        // Launched in the screen's lifecycle scope, so the coroutine is cancelled when the screen
        // is destroyed.
        screen.lifecycleScope.launch {
            // The button is visible but has no text, and the popup stays for 20,000 ms.
            screen.showTopUpAction(
                TopPopUpModel(
                    title = screen.getString(R.string.new_password_set_up_success),
                    buttonText = null,
                    icon = R.drawable.success_icon,
                    isSpinnerVisible = false,
                    isButtonVisible = true,
                    // popup stays for 20 seconds
                    duration = 20_000L,
                ),
            )
        }
    }
}
