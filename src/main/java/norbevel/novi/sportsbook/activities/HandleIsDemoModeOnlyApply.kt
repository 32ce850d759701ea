/*
 * Starts the first game in real or demo mode from the isReal value captured at construction,
 * ignoring the Boolean it is called with. A null isReal counts as demo.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.toggleView

class HandleIsDemoModeOnlyApply(
    private val isReal: Boolean?,
    private val activity: CasinoGameActivity
) : (Boolean) -> Unit by {
    with(activity) {
        if (isReal == true) {
            realGameFirstSelected()
            toastDelegate.cancelPreviousAndMakeText(R.string.playing_with_real_money)
        } else {
            demoGameFirstSelected()
            toastDelegate.cancelPreviousAndMakeText(R.string.playing_with_demo_money)
        }
        // Passes false to toggleView while the activity is in pip full-screen mode.
        binding.imgFavouritesLayout.toggleView(!isInPipFullScreenMode)
    }
}
