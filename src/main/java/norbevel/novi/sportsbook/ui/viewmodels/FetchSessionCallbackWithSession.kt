/*
 * Passes the shared storage's current session to the callback when one exists; without a session
 * the callback is never called.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel

internal class FetchSessionCallbackWithSession(private val callBack: (GenericUserModel?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (NoviAccountStorage.shared.userSession == null) return
        callBack.invoke(NoviAccountStorage.shared.userSession!!)
    }
}
