/*
 * Binds a user model to an optional callback so it can run later with no arguments. A null
 * callback makes it a no-op.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

private class UpdateUserModelCallback(
    private val callBack: ((GenericUserModel) -> Unit)?,
    private val user: GenericUserModel
) : Function0<Unit> {
    override fun invoke() {
        callBack?.invoke(user)
    }
}
