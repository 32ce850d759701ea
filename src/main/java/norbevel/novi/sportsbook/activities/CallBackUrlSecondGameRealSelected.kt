/*
 * Action that switches the activity's second game to real play and replaces any showing toast with
 * the real-money message.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.R

class CallBackUrlSecondGameRealSelected(val activity: CasinoGameActivity) : (Boolean?) -> Unit {
    override fun invoke(isReal: Boolean?) {
        with(activity) {
            realGameSecondSelected()
            toastDelegate.cancelPreviousAndMakeText(R.string.playing_with_real_money)
        }
    }
}
