/*
 * Handles each reported IxrerexError by switching the action bar quit icon to the close drawable,
 * then showing the error.
 */
package com.ixrerex.defaultui

import com.ixrerex.sdk.error.IxrerexError

internal class ErrorObserver(
        private val activity: IxrerexActivity
) : Function1<IxrerexError, Unit> {

    override fun invoke(ixrerexError: IxrerexError) {
        activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
        activity.showError(ixrerexError)
    }
}
