/*
 * Callback for a login result that opens the flash bets bottom sheet for the stored id inside the
 * given live event fragment.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

class FlashBetLoginHandler(val id: String,
                           val fragment: LiveEventFragment) : (LoginActionCallBack) -> Unit {
    override fun invoke(data: LoginActionCallBack) {
        // Only SUCCESS shows the sheet; any other result does nothing.
        if (data == LoginActionCallBack.SUCCESS)
            // The sheet goes on the fragment's child manager under a fixed tag.
            FlashBetsBottomSheetFragment.newInstance(id)
                .show(fragment.childFragmentManager, "FlashBetsBottomSheetFragment")
    }

}
