/*
 * Passes the user model on to an optional wrapped callback, and does nothing when no callback was
 * given.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

private class SilentLogoutCallback(
    private val callBack: ((GenericUserModel?) -> Unit)?
) : (GenericUserModel?) -> Unit {
    override fun invoke(userModel: GenericUserModel?) {
        callBack?.invoke(userModel)
    }
}
