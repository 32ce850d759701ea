/*
 * Discards its Unit input and reports a null user to the wrapped callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

internal class AutoLoginUserNullCallback(private val callBack: (GenericUserModel?) -> Unit) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) = callBack(null)
}
