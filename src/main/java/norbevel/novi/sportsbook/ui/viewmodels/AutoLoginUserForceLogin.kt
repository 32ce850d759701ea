/*
 * Adapts a user-model callback so that any value it receives, including null, is ignored and the
 * view model's forced login runs with the stored instant and final callbacks.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel

internal class AutoLoginUserForceLogin(
    private val viewModel: UserViewModel,
    private val instantCallBack: ((result: UserLoginModel?) -> Unit)?,
    private val callBack: (GenericUserModel?) -> Unit
) : (GenericUserModel?) -> Unit {
    override fun invoke(it: GenericUserModel?) {
        viewModel.forceLoginUser(instantCallBack, callBack)
    }
}
